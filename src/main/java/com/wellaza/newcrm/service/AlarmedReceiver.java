/*
 * Any broadcast this receiver gets, whatever its action or extras, leads to exactly one
 * startService call for GPSService.
 */
package com.wellaza.newcrm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * GPSService 设置的定时闹钟到点后重新启动 GPSService，开始下一轮定位上报
 */
public class AlarmedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, GPSService.class));
    }
}
