// Stand-in for the Baidu location SDK's LocationClient, over Android's LocationManager: start() hands the
// newest last-known fix of the network (and, if opted in, GPS) provider to the listeners on the main
// thread, and waits for provider updates when there is none (or when a scan span >= 1000 ms is set).
// Results: 161 network fix, 61 GPS fix, 167 no location permission, 62 no usable provider enabled.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean listening;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started) {
                return;
            }
            deliver(toBDLocation(location));
            if (option.scanSpan < 1000) {
                stopListening();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts (or, when already started, repeats) a location attempt; the result arrives asynchronously. */
    public void start() {
        started = true;
        handler.post(this::locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        stopListening();
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deliver(failure(BDLocation.TypeServerError));
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (lm != null) {
            if (option.openGps && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            deliver(failure(BDLocation.TypeCriteriaException));
            return;
        }
        try {
            Location best = null;
            for (String p : providers) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                deliver(toBDLocation(best));
            }
            if ((best == null || option.scanSpan >= 1000) && !listening) {
                for (String p : providers) {
                    lm.requestLocationUpdates(p, Math.max(option.scanSpan, 0), 0f, systemListener, Looper.getMainLooper());
                }
                listening = true;
            }
        } catch (SecurityException e) {
            deliver(failure(BDLocation.TypeServerError));
        }
    }

    private void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(systemListener);
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private BDLocation toBDLocation(Location l) {
        BDLocation b = stamped();
        b.setLatitude(l.getLatitude());
        b.setLongitude(l.getLongitude());
        b.setLocType(LocationManager.GPS_PROVIDER.equals(l.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if (option.needAddress) {
            b.setAddrStr(String.format(Locale.US, "%.6f, %.6f", l.getLatitude(), l.getLongitude()));
        }
        return b;
    }

    private BDLocation failure(int type) {
        BDLocation b = stamped();
        b.setLocType(type);
        return b;
    }

    private static BDLocation stamped() {
        BDLocation b = new BDLocation();
        b.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return b;
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }
}
