// Stand-in for the DataEye analytics service: no server, so what it would send is written to the log.
package com.dataeye;

import android.util.Log;

public class DCItem {

	public static void buy(String id, String type, int num, int price, String priceType, String point) {
		Log.d(DCAgent.TAG, "item buy " + id + " " + type + " " + num + " " + price + " " + priceType + " " + point);
	}
}
