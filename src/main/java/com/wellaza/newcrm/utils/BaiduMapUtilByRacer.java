package com.wellaza.newcrm.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.wellaza.newcrm.entity.LocationBean;

/**
 * One-shot locating: starts a LocationClient, reports the first result to the listener and stops
 * the client. A new request stops a previous one that has not answered yet.
 */
public class BaiduMapUtilByRacer {

    private static LocationClient pending;

    public interface LocateListener {
        void onLocateSucceed(LocationBean bean);

        void onLocating();

        void onLocateFiled();
    }

    /**
     * @param time scan span in ms handed to the location client (GPS and network are both used)
     */
    public static void locateByBaiduMap(Context context, int time, final LocateListener listener) {
        // Only the newest request is tracked, so stopping the earlier client here means only this
        // request is waited for.
        if (pending != null) {
            pending.stop();
        }
        final LocationClient client = new LocationClient(context);
        pending = client;
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setScanSpan(time);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // With a scan span the client keeps reporting. Dropping the listener and stopping
                // after the first result is what makes each request one-shot.
                client.unRegisterLocationListener(this);
                client.stop();
                // A newer request may already have replaced pending. Clearing it only while it is
                // still this client keeps the newer one stoppable.
                if (pending == client) {
                    pending = null;
                }
                if (listener == null) {
                    return;
                }
                // A null location counts as type 0, which is neither GPS nor network, so it ends
                // in onLocateFiled.
                int type = location == null ? 0 : location.getLocType();
                if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
                    listener.onLocateSucceed(new LocationBean(location.getLatitude(), location.getLongitude(), location.getAddrStr()));
                } else {
                    listener.onLocateFiled();
                }
            }
        });
        // Called before start, so the caller shows its locating state before any result can
        // arrive.
        if (listener != null) {
            listener.onLocating();
        }
        client.start();
    }
}
