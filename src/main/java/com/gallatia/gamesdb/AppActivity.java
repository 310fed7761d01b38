/*
 * Hosts a Cocos2d-x game and exposes static methods that link it to the Egame payment SDK, DataEye
 * analytics and CheckTool. onCreateView stores the instance in the shared static activity field
 * and initializes EgamePay. It must run before any static method, since they dereference that
 * field. A purchase goes from buy through dianxinBuy onto the UI thread and into EgamePay.pay.
 * Each listener outcome then moves to the GL thread, calls the Lua handler with "1" or "0" and
 * releases it. The resume and pause lifecycle calls are forwarded to both analytics agents.
 */
package com.gallatia.gamesdb;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Cached DataEye UID; while it is empty, onEvent fetches it again before each event.
	 */
	private static String uid = "";
	/**
	 * When false, buy skips payment entirely and reports success to Lua at once.
	 */
	private static boolean IS_USE_MONEY = true;
	static Cocos2dxActivity activity;
	/**
	 * Indexed by buy's orderIdIndex, 0 to 7; any other index throws ArrayIndexOutOfBoundsException
	 * before payment starts.
	 */
	private static final String[] DIANXIN_ORDER_IDS = {"5163768", "5163769",
		"5163770", "5163771", "5163772", "5163773", "5163775", "5163774"};
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    EgameAgent.onResume(this);
	    DCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
	    super.onPause();
	    EgameAgent.onPause(this);
	    DCAgent.onPause(this);
	}


	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// Stored before EgamePay.init so the static bridge methods have an instance to post work
		// to.
		activity = this;
		EgamePay.init(this);
		return super.onCreateView();
	}

	/**
	 * call_back is a Lua function handle; the result arrives asynchronously as "1" for success or
	 * "0" otherwise, and the handle is released right after that call.
	 */
	public static void buy(final int orderIdIndex, final int call_back) {
		Log.d("lua", "call buy " + orderIdIndex);
		if(! IS_USE_MONEY) {
			// The Lua call is posted to the GL thread, and the handle is released immediately
			// after so it is not reused.
			activity.runOnGLThread(new Runnable() {
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(call_back, "1");
					Cocos2dxLuaJavaBridge.releaseLuaFunction(call_back);
				}
			});
		} else {
			// For example, index 2 selects "5163770", which is sent as the toolsAlias.
			final String orderId = DIANXIN_ORDER_IDS[orderIdIndex];
		    dianxinBuy(orderId, call_back);
		}
	}

	public static void dianxinBuy(final String orderId, final int call_back) {
	   // The payment call runs on the UI thread, while each of its results is forwarded back to
	   // the GL thread for Lua.
	   activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", orderId);
				// 调用Egame计费SDK
				EgamePay.pay(activity, payParams, new EgamePayListener() {

					@Override
					public void paySuccess(Map<String, String> arg0) {
						Log.d("buy", "order ok");
						activity.runOnGLThread(new Runnable() {
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(call_back, "1");
								Cocos2dxLuaJavaBridge.releaseLuaFunction(call_back);
							}
						});
					}

					@Override
					public void payFailed(Map<String, String> arg0, int arg1) {
						Log.d("buy", "order fail " + arg1);
						activity.runOnGLThread(new Runnable() {
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(call_back, "0");
								Cocos2dxLuaJavaBridge.releaseLuaFunction(call_back);
							}
						});
					}

					@Override
					public void payCancel(Map<String, String> arg0) {
						// Cancellation reports "0" exactly like failure, so Lua receives the same
						// result for both.
						Log.d("buy", "order fail ");
						activity.runOnGLThread(new Runnable() {
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(call_back, "0");
								Cocos2dxLuaJavaBridge.releaseLuaFunction(call_back);
							}
						});
					}
				});
		    }
		});
	}

	public static void getCoin(String reason, String type, int add, int left) {
		DCCoin.gain(reason, type, add, left);
	}

	public static void reduceCoin(String reason, String type, int lost, int left) {
		DCCoin.lost(reason, type, lost, left);
	}

	public static void paymentSuccess (String id, float num, String type, String sdk) {
		DCVirtualCurrency.paymentSuccess(id, num, type, sdk);
	}

	/**
	 * This overload only records an item purchase in DataEye; it does not charge, unlike the
	 * two-argument buy.
	 */
	public static void buy(String id, String type, int num, int price, String priceType, String point) {
		DCItem.buy(id, type, num, price, priceType, point);
	}

	public static void onEvent(String str) {
		if ("".equals(uid)) {
			uid = DCAgent.getUID();
		}
		// For example, uid "abc" and str "level1" produce the event "abc|level1".
		String eventStr = uid + "|" + str;
		Log.d("dataeye", "onevent " + eventStr);
		DCEvent.onEvent(eventStr);
	}

	public static void more() {
	   activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
                CheckTool.more(activity);
		    }
		});
	}

	public static void exit() {
	   activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	// Confirming exit finishes the activity, while cancel does nothing and the game
		    	// keeps running.
		    	CheckTool.exit(activity, new ExitCallBack() {
					
					@Override
					public void exit() {
						activity.finish();
					}
					
					@Override
					public void cancel() {
						
					}
				});
		    }
		});
	}

	public static String getAppName() {
		PackageInfo pkg = null;
		try {
			pkg = activity.getPackageManager().getPackageInfo(activity.getApplication().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Falls back to a fixed default name when the package lookup failed.
		return pkg != null ? pkg.applicationInfo.loadLabel(activity.getPackageManager()).toString() : "进击的龙珠";

	}

	public static String getVersion() {
		PackageInfo pkg = null;
		try {
			pkg = activity.getPackageManager().getPackageInfo(activity.getApplication().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Same lookup as getAppName, with "1.0.2" returned when package info is unavailable.
		return pkg != null ? pkg.versionName : "1.0.2";
	}
}
