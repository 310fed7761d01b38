// Stand-in for the cocos2d-x Lua bridge: there is no Lua VM, so each call is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.d(TAG, "call " + luaFunctionId + " " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.d(TAG, "release " + luaFunctionId);
	}
}
