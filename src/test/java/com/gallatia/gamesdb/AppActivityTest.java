/*
 * Tests the game activity under Robolectric by reading what the SDK classes write to the log under
 * each tag, and by checking the dialogs and toasts that appear. Each test gets a fresh activity
 * taken through setup, so the logs already hold the startup entries: one payment init and one
 * session start. Work that the activity posts stays pending until runPosted idles the main looper,
 * so a test can check state before and after it runs.
 */
package com.gallatia.gamesdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;
import com.dataeye.DCAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * setup() runs create, start and resume, so the first DataEye line is already the session
	 * start with the UID.
	 */
	private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
	private final AppActivity activity = controller.get();

	/**
	 * answerPaid is static and outlives the test, so without this reset a later buy would get a
	 * paid answer.
	 */
	@After
	public void answerUnpaid() {
		EgamePay.answerPaid = false;
	}

	/**
	 * Collects only the message text for one tag, in the order it was logged.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void runPosted() {
		// Runs every runnable queued on the main looper, including those posted to the GL view.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsTheGame() {
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertSame(activity, AppActivity.activity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(List.of("init"), logs("EgamePay"));
		assertEquals("进击的龙珠", AppActivity.getAppName());
		assertEquals("1.0.2", AppActivity.getVersion());
	}

	@Test
	public void pauseAndResumeTrackTheSession() {
		// One pause and resume adds a session end and a second start, and the UID stays the same
		// because it is made only once.
		controller.pause().resume();
		assertEquals(List.of("session start", "session end", "session start"), logs("EgameAgent"));
		String uid = DCAgent.getUID();
		assertEquals(List.of("session start " + uid, "session end " + uid, "session start " + uid), logs("DataEye"));
	}

	@Test
	public void buyAnswersLuaOnceThePostedWorkRuns() {
		AppActivity.buy(0, 11);
		assertEquals(List.of("init", "pay 5163768"), logs("EgamePay"));
		// The Lua bridge stays silent until the posted work runs, so the result reaches Lua only
		// after pay returns.
		assertEquals(List.of(), logs("Cocos2dxLuaJavaBridge"));
		runPosted();
		// An unpaid answer sends "0" to Lua function 11 and then releases it, while with
		// answerPaid set the next call sends "1".
		assertEquals(List.of("call 11 0", "release 11"), logs("Cocos2dxLuaJavaBridge"));

		EgamePay.answerPaid = true;
		AppActivity.buy(7, 12);
		runPosted();
		assertEquals(List.of("init", "pay 5163768", "pay 5163774"), logs("EgamePay"));
		assertEquals(List.of("call 11 0", "release 11", "call 12 1", "release 12"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void economyCallsReachAnalytics() {
		AppActivity.getCoin("quest", "gold", 50, 150);
		AppActivity.reduceCoin("shop", "gold", 30, 120);
		AppActivity.paymentSuccess("order1", 6.0f, "CNY", "egame");
		AppActivity.buy("sword", "weapon", 2, 300, "gold", "level3");
		// subList(1, 5) skips the session start written during setup.
		assertEquals(List.of("coin gain quest gold 50 150", "coin lost shop gold 30 120",
				"payment success order1 6.0 CNY egame", "item buy sword weapon 2 300 gold level3"),
				logs("DataEye").subList(1, 5));
	}

	@Test
	public void eventsCarryTheSessionUid() {
		String uid = DCAgent.getUID();
		assertFalse(uid.isEmpty());
		AppActivity.onEvent("win");
		AppActivity.onEvent("lose");
		// The activity prefixes each event id with the UID and a bar before logging it.
		assertEquals(List.of("event " + uid + "|win", "event " + uid + "|lose"), logs("DataEye").subList(1, 3));
	}

	@Test
	public void moreShowsTheGameCentreNotice() {
		AppActivity.more();
		assertEquals("No game centre here", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksFirst() {
		AppActivity.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button cancels and leaves the activity open, while the positive button in
		// the second round finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		runPosted();
		assertFalse(activity.isFinishing());

		AppActivity.exit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		runPosted();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nameAndVersionFallBackWhenThePackageIsMissing() {
		// With the package gone, the same name and version are still expected.
		shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
		assertEquals("进击的龙珠", AppActivity.getAppName());
		assertEquals("1.0.2", AppActivity.getVersion());
	}
}
