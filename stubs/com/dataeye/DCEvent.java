// Stand-in for the DataEye analytics service: no server, so what it would send is written to the log.
package com.dataeye;

import android.util.Log;

public class DCEvent {

	public static void onEvent(String eventId) {
		Log.d(DCAgent.TAG, "event " + eventId);
	}
}
