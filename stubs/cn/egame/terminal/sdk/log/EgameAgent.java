// Stand-in for the carrier's analytics service: no server, so the session is written to the log.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {

	private static final String TAG = "EgameAgent";

	public static void onResume(Context context) {
		Log.d(TAG, "session start");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "session end");
	}
}
