package com.valneno.sdkoffer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ints and longs in the SharedPreferences file of the given name. A missing int reads 0,
 * a missing long reads 1111111111 (Zdown tests for it).
 */
public class SA {
	private SharedPreferences sp;

	public SA(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public void putLong(String key, long value) {
		sp.edit().putLong(key, value).commit();
	}

	public long getLong(String key) {
		return sp.getLong(key, 1111111111);
	}
}
