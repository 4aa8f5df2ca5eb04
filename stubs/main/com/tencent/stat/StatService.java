// Stand-in for Tencent MTA's StatService: custom events are only written to the log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {

    private static final String TAG = "StatService";

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        if (context == null || eventId == null || eventId.isEmpty()) {
            Log.w(TAG, "trackCustomEvent ignored: missing context or event id");
            return;
        }
        Log.i(TAG, "event " + eventId + " " + Arrays.toString(args));
    }
}
