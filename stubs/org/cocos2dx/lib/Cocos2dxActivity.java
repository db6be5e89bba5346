// Stand-in for the Cocos2d-x engine's Java side: the activity that hosts the game's GL view. Draws nothing.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	protected Cocos2dxGLSurfaceView mGLView;

	/**
	 * Does nothing with the name, unlike Cocos2d-x, whose version records it and passes the APK
	 * path to native code.
	 */
	public void setPackageName(String packageName) {
	}
}
