// Stand-in for the carrier game-centre SDK: there is no game centre here; the exit dialog is real.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class CheckTool {

	public static void more(Activity activity) {
		Toast.makeText(activity, "No game centre here", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity)
				.setMessage("Leave the game?")
				.setPositiveButton("Exit", (dialog, which) -> callBack.exit())
				.setNegativeButton("Cancel", (dialog, which) -> callBack.cancel())
				.show();
	}
}
