// Stand-in for the JPush SDK's JPushInterface: there is no push service here; init only checks its
// argument and, in debug mode, logs.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (debugMode) {
            Log.d(TAG, "init for " + context.getPackageName() + " (no push service in this build)");
        }
    }
}
