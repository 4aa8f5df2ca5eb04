// Stand-in for RxPermissions (RxJava 1): answers from the app's current permission state instead of
// showing the system dialog; request(...) emits true only when every permission is granted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {

    private static RxPermissions instance;
    private Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static synchronized RxPermissions getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new RxPermissions(app);
        } else {
            instance.context = app;
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits, on subscription, one Boolean: whether all the given permissions are granted. */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        return Observable.defer(() -> {
            for (String p : permissions) {
                if (!isGranted(p)) {
                    return Observable.just(false);
                }
            }
            return Observable.just(true);
        });
    }
}
