package com.ixletia.util;

import android.util.Log;

/**
 * The app's log calls, each writing to android.util.Log: debug at debug level, log at verbose,
 * info and event at info level.
 */
public class DebugLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void event(String tag, String msg) {
        Log.i(tag, "event: " + msg);
    }
}
