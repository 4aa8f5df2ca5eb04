/*
 * Started service that, on each start, posts a "gps" event through EventHelper and then schedules
 * an alarm 30 minutes ahead that broadcasts to AlarmedReceiver.
 */
package com.wellaza.newcrm.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.wellaza.newcrm.utils.EventHelper;

public class GPSService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is only used through start calls.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventHelper.post("gps");
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int anHour = 30 * 60 * 1000; // 这是30分钟的毫秒数
        // Elapsed realtime counts time spent asleep, and the WAKEUP type wakes the device when the
        // alarm fires.
        long triggerAtTime = SystemClock.elapsedRealtime() + anHour;
        Intent i = new Intent(this, AlarmedReceiver.class);
        // Request code 0 and flags 0 give the same PendingIntent on every start, so set replaces
        // the earlier alarm rather than adding another.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        return super.onStartCommand(intent, flags, startId);
    }
}
