// Stand-in for the DataEye analytics service: no server, so what it would send is written to the log.
package com.dataeye;

import android.util.Log;

public class DCCoin {

	public static void gain(String reason, String type, int add, int left) {
		Log.d(DCAgent.TAG, "coin gain " + reason + " " + type + " " + add + " " + left);
	}

	public static void lost(String reason, String type, int lost, int left) {
		Log.d(DCAgent.TAG, "coin lost " + reason + " " + type + " " + lost + " " + left);
	}
}
