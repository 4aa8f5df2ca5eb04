// Stand-in for the qihoo update library's AppContext: the running process's Application
// (ActivityThread.currentApplication), or null outside an app process.
package com.qihoo.appstore.common.utils;

import android.content.Context;

public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception e) {
            return null;
        }
    }
}
