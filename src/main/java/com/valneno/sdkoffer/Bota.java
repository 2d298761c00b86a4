package com.valneno.sdkoffer;

import android.os.Build;

import java.net.URLEncoder;

/**
 * Every stats call starts with this query string. It is given no Context, so it
 * holds what android.os.Build tells of the device (os, os version, API level, brand, model).
 */
public class Bota {

	public static String getURLParamsZDY() {
		return "os=android"
				+ "&osver=" + encode(Build.VERSION.RELEASE)
				+ "&sdk=" + Build.VERSION.SDK_INT
				+ "&brand=" + encode(Build.BRAND)
				+ "&model=" + encode(Build.MODEL);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
