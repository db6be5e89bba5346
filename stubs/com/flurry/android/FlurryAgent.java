// Stand-in for the Flurry analytics SDK: writes what it is handed to the Android log and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession");
	}

	public static void logEvent(String event, Map<String, String> params) {
		Log.i("FlurryAgent", "logEvent " + event + params);
	}
}
