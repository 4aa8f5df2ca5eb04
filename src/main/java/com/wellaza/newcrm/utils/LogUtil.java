package com.wellaza.newcrm.utils;

import android.util.Log;

/**
 * 日志工具类, android.util.Log with one app-wide tag unless a tag is given.
 */
public class LogUtil {

    /**
     * Every call without a tag logs under this one, so filtering logcat by "newcrm" shows them
     * all.
     */
    private static final String TAG = "newcrm";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
