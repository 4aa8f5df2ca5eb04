// Stand-in for the Baidu map SDK's SDKInitializer: nothing to load here; it only checks its argument and logs.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        Log.i("SDKInitializer", "initialized for " + context.getPackageName());
    }
}
