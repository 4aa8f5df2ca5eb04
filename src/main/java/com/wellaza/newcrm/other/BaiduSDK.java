package com.wellaza.newcrm.other;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.wellaza.newcrm.utils.EventHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Configures a screen's LocationClient and keeps its latest result in mlocation. Each result is
 * announced on the event bus as both PUNCH_LOCATION and VISIT_LOCATION; subscribers then read
 * their own BaiduSDK's mlocation.
 */
public class BaiduSDK {

    /**
     * Every BaiduSDK still in use. A result is also copied into the others that have no result yet
     * (or when it is a network fix), so a screen woken by another screen's event never reads null.
     */
    private static final List<WeakReference<BaiduSDK>> INSTANCES = new ArrayList<>();

    /**
     * Callbacks update mlocation, so it is null until the first result arrives.
     */
    private final LocationClient mLocationClient;
    public BDLocation mlocation;

    public BaiduSDK(LocationClient locationClient) {
        mLocationClient = locationClient;
        synchronized (INSTANCES) {
            // Held weakly, so a finished screen's instance can be collected without being removed
            // by hand.
            INSTANCES.add(new WeakReference<>(this));
        }
    }

    /**
     * Network positioning only (a fix arrives as type 161), one fix per start(), with an address.
     */
    public void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        // A scan span of 0 asks for one result per start() call instead of periodic updates.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                // A null result changes nothing and posts no event.
                return;
            }
            mlocation = location;
            // Only a network fix overwrites other instances. Any other result is copied only into
            // instances that have none yet.
            boolean fix = location.getLocType() == BDLocation.TypeNetWorkLocation;
            synchronized (INSTANCES) {
                // Holding the lock while iterating keeps constructors on other threads from
                // changing the list mid-loop. Entries that have been collected are pruned here.
                for (Iterator<WeakReference<BaiduSDK>> it = INSTANCES.iterator(); it.hasNext(); ) {
                    BaiduSDK other = it.next().get();
                    if (other == null) {
                        it.remove();
                    } else if (other != BaiduSDK.this && (other.mlocation == null || fix)) {
                        other.mlocation = location;
                    }
                }
            }
            // Both events are posted for every result, including non-network ones, so subscribers
            // should check the type of mlocation.
            EventHelper.post(EventHelper.PUNCH_LOCATION);
            EventHelper.post(EventHelper.VISIT_LOCATION);
        }
    }
}
