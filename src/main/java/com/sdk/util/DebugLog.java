package com.sdk.util;

import android.util.Log;

/**
 * The SDK's debug log: writes to android.util.Log at debug level.
 */
public class DebugLog {

	public static void print(String tag, String msg) {
		Log.d(tag, msg);
	}
}
