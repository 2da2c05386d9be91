/*
 * Thin wrapper over android.util.Log. The one-argument e uses the fixed tag LogUtils; the other
 * methods take the caller's tag.
 */
package com.ly.tool.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
