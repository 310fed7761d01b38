// Stand-in for the DataEye analytics service: no server, so what it would send is written to the log.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {

	public static void paymentSuccess(String id, float num, String type, String sdk) {
		Log.d(DCAgent.TAG, "payment success " + id + " " + num + " " + type + " " + sdk);
	}
}
