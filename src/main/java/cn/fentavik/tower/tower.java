/*
 * Hosts the game as a Cocos2d-x activity: the native library loads with the class, and onCreate
 * checks for OpenGL ES 2.0, builds a frame holding a text field and the GL surface, then sets up
 * the Base helpers. Each lifecycle override calls its super method and forwards to the same-named
 * method on Base.iap, with Umeng hooks in resume/pause and Flurry sessions in start/stop. One
 * private preferences file named after the package holds two one-time flags: whether the launcher
 * shortcut was made and whether the channel event was logged. onDestroy kills the process after
 * cleanup.
 */
package cn.fentavik.tower;

import a.b.c.YM;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fentavik.Base;
import com.fentavik.Fentavik;
import com.flurry.android.FlurryAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class tower extends Cocos2dxActivity{
	private YM _AdManager;
	
	static
	{
		// Runs once when the class loads, so the native game code is loaded before any instance
		// reaches onCreate.
		System.loadLibrary("game");
	}
	
	/**
	 * Callbacks that mirror the activity lifecycle plus activity results; the activity calls
	 * methods of these names on Base.iap from its matching overrides, and Fad implements them.
	 */
	public interface LifeCycle{
		public void Create();
		public void Start();
		public void Restart();
		public void Resume();
		public void Pause();
		public void Stop();
		public void Destory();
		public void ActivityResult(int requestCode,int resultCode, Intent data);
	}
	
	/**
	 * Shows the same long toast three times; Android queues toasts, so the message stays up for
	 * about three toast durations. An argument that is not a Context fails the cast and returns
	 * without showing anything.
	 */
	public void ygstishi(Object getAct){
		Context act=null;
		try {
			act=(Context)getAct;
		} catch (Exception e) {
			return ;
		}
		
		Toast.makeText(act, "本游戏由【示例站点】提供【首发】分享\n更多好玩游戏前往:http://m.sample-site.example/", Toast.LENGTH_LONG).show();
		Toast.makeText(act, "本游戏由【示例站点】提供【首发】分享\n更多好玩游戏前往:http://m.sample-site.example/", Toast.LENGTH_LONG).show();
		Toast.makeText(act, "本游戏由【示例站点】提供【首发】分享\n更多好玩游戏前往:http://m.sample-site.example/", Toast.LENGTH_LONG).show();
	}
	
	private boolean detectOpenGLES20() {
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// reqGlEsVersion keeps the major version in the high 16 bits and the minor in the low 16,
		// so 0x20000 means 2.0: a 3.0 device (0x30000) passes, a 1.1 device (0x10001) fails.
		return (info.reqGlEsVersion >= 0x20000);
	}
	/**
	 * Asks the launcher, by broadcast, to add a home-screen icon that starts this activity's own
	 * class through MAIN/LAUNCHER; duplicate=false asks it not to add a second icon with the same
	 * name.
	 */
	public void creatShortCut(Activity activity, String name, int iconResId) { 
		Intent launchIntent = new Intent(); 
		launchIntent.setClass(activity, activity.getClass()); 
		launchIntent.setAction("android.intent.action.MAIN"); 
		launchIntent.addCategory("android.intent.category.LAUNCHER"); 

		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcutIntent.putExtra("duplicate", false); 
		shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", name); 
		shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(activity.getApplicationContext(), iconResId));
		shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
		
		activity.sendBroadcast(shortcutIntent); 
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Base.iap.ActivityResult(requestCode, resultCode, data);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		ygstishi(this);
		_AdManager=YM.getInstance(this);
		_AdManager.sendRequest(45);
		
		super.onCreate(savedInstanceState);
		
		// finish() returns at once, so the shortcut and Base setup below still run on devices
		// without GLES 2.0.
		if (detectOpenGLES20()) {
			// set the package name
			super.setPackageName(getApplication().getPackageName());

			// FrameLayout
			ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			FrameLayout framelayout = new FrameLayout(this);
			framelayout.setLayoutParams(framelayout_params);

			// Cocos2dxEditText layout
			ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			Cocos2dxEditText edittext = new Cocos2dxEditText(this);
			edittext.setLayoutParams(edittext_layout_params);

			// ...add to FrameLayout
			framelayout.addView(edittext);

			// Cocos2dxGLSurfaceView
			mGLView = new Cocos2dxGLSurfaceView(this);
			// ...add to FrameLayout
			framelayout.addView(mGLView);

			// Requests an ES 2.0 context, which detectOpenGLES20 has just confirmed the device
			// supports.
			mGLView.setEGLContextClientVersion(2);
			mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
			mGLView.setTextField(edittext);

			// Set framelayout as the content view
			setContentView(framelayout);
		} else {
			Log.d("activity", "don't support gles2.0");
			this.finish();
		}
		
		// read_preferences yields "none" on first run and "" if the file can't be opened, and
		// neither equals "true", so the shortcut is made and the flag then stops it; if the write
		// fails, it is tried again on the next launch.
		if(!read_preferences().equals("true")) {
			creatShortCut(this, getResources().getString(R.string.app_name), R.drawable.ic_launcher);
			write_preferences("true");
		}

		// mActivity is assigned before Base is constructed and Base.iap is used;
		// Fentavik.c2d_goContact also starts activities through it.
		Base.mActivity=this;
		new Base();
		Base.iap.Create();
		new Fentavik();
		MobclickAgent.onError(this);
	}

	protected void onDestroy() {
		_AdManager.destroy();
		super.onDestroy();
		Base.iap.Destory();
		// Ends the whole process after cleanup, so static state such as Base.mActivity does not
		// carry over into the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	protected void onPause() {
		super.onPause();
		Base.iap.Pause();
		MobclickAgent.onPause(this);
		mGLView.onPause();
	}

	protected void onRestart() {
		super.onRestart();
		Base.iap.Restart();
	}

	protected void onResume() {
		super.onResume();
		Base.iap.Resume();
		MobclickAgent.onResume(this);
		mGLView.onResume();
	}

	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		// If the preferences lookup throws, channel stays "" rather than "no", so the channel
		// event below is skipped for this start.
		String channel="";
		try {
			channel=this.getSharedPreferences(this.getPackageManager().getPackageInfo(this.getPackageName(),0).packageName, Context.MODE_PRIVATE).getString("channel", "no");
		} catch (Exception e) {
		}
		
		if (channel==null || channel.equals("no")) {
			String channel_id="";
			try {
				// A missing resource throws and leaves channel_id as "", which is then logged as
				// it is.
				channel_id=getResources().getString(R.string.channel_id);
			} catch (Exception e) {
			}
			
			// Falls back to FentaVik when the resource yields null.
			if(channel_id==null)channel_id="FentaVik";
			
			Map<String, String> params = new HashMap<String, String>();
			params.put("Game Channel ID", channel_id);
			FlurryAgent.logEvent("Channel info ", params);
			
			try {
				// Storing "yes" makes the event log only once per install, since later starts read
				// a value other than "no".
				SharedPreferences.Editor editor=this.getSharedPreferences(this.getPackageManager().getPackageInfo(this.getPackageName(),0).packageName, Context.MODE_PRIVATE).edit();
				editor.putString("channel", "yes");
				editor.commit();
			} catch (Exception e) {
			}
		}
		Base.iap.Start();
	}
	
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		Base.iap.Stop();
	}
	
	public String read_preferences(){
		String the_preference="";
		try {
			// Same package-named file that onStart uses for "channel"; "quicklunch" defaults to
			// "none" when absent.
			SharedPreferences mys=this.getSharedPreferences(this.getPackageManager().getPackageInfo(this.getPackageName(),0).packageName, Context.MODE_PRIVATE);
			the_preference=mys.getString("quicklunch", "none");
		} catch (Exception e) {
		}
		if(the_preference==null) {
			the_preference="";
		}
		return the_preference;
	}

	public void write_preferences(String data){
		try {
			// commit writes synchronously, so the flag is stored before onCreate continues; any
			// failure is swallowed.
			SharedPreferences.Editor editor=this.getSharedPreferences(this.getPackageManager().getPackageInfo(this.getPackageName(),0).packageName, Context.MODE_PRIVATE).edit();
			editor.putString("quicklunch", data);
			editor.commit();
		} catch (Exception e) {
		}
	}
}
