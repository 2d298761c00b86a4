package com.ixletia.update;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Install state per ad package (e.g. "installed"), kept in the SharedPreferences file
 * "ad_install". getState gives null for a package it does not hold.
 */
public class AdInstallStore {

    private final SharedPreferences prefs;

    public AdInstallStore(Context context) {
        prefs = context.getSharedPreferences("ad_install", Context.MODE_PRIVATE);
    }

    public String getState(String pkg) {
        return prefs.getString(pkg, null);
    }

    public boolean contains(String pkg) {
        return prefs.contains(pkg);
    }

    public void setState(String pkg, String state) {
        prefs.edit().putString(pkg, state).commit();
    }
}
