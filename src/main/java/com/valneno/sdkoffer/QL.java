package com.valneno.sdkoffer;

import android.util.Log;

/**
 * Writes to android.util.Log at info level.
 */
public class QL {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
