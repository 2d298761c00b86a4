package com.valneno.sdkoffer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings in the SharedPreferences file of the given name.
 */
public class BS {
	private SharedPreferences sp;

	public BS(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putValue(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
