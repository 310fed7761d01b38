// Stand-in for the carrier billing SDK: nothing is charged; it answers unpaid unless a test says paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	private static final String TAG = "EgamePay";
	public static final int NOT_PAID = -1;
	/** Only a test's own call sets this, so that pay answers paid. */
	public static boolean answerPaid = false;

	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d(TAG, "pay " + params.get("toolsAlias"));
		if (answerPaid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}
}
