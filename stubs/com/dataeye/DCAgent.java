// Stand-in for the DataEye analytics service: no server; the UID is made when the first session starts.
package com.dataeye;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class DCAgent {

	static final String TAG = "DataEye";
	private static String uid = "";

	public static void onResume(Context context) {
		if (uid.isEmpty()) {
			uid = UUID.randomUUID().toString();
		}
		Log.d(TAG, "session start " + uid);
	}

	public static void onPause(Context context) {
		Log.d(TAG, "session end " + uid);
	}

	public static String getUID() {
		return uid;
	}
}
