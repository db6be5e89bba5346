// Stand-in for the YM ad SDK: writes what it is handed to the Android log and shows no ad.
package a.b.c;

import android.content.Context;
import android.util.Log;

public class YM {
	public static YM getInstance(Context context) {
		return new YM();
	}

	public void sendRequest(int id) {
		Log.i("YM", "sendRequest " + id);
	}

	public void destroy() {
		Log.i("YM", "destroy");
	}
}
