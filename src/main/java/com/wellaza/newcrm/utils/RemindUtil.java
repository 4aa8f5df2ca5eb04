/*
 * Gives the user a one-shot vibration and plays the default notification sound. Both methods use
 * the application context from DDApplication.
 */
package com.wellaza.newcrm.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.wellaza.newcrm.config.DDApplication;

/**
 * 声音和震动提醒
 */

public class RemindUtil {

    /**
     * 震动
     */
    public static void shake() {
        Vibrator vibrator = (Vibrator) DDApplication.getInstance().getContext().getSystemService(
                Context.VIBRATOR_SERVICE);
        // Alternates 100 ms off and 400 ms on twice, so one call lasts about one second.
        long[] pattern = {100, 400, 100, 400};   // 停止 开启 停止 开启
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(pattern, -1);           //不重复
        }

    }

    /**
     * 声音
     */
    public static void sound(){
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(DDApplication.getInstance().getContext(), notification);
        if (!r.isPlaying()) {
            r.play();
        }
    }
}
