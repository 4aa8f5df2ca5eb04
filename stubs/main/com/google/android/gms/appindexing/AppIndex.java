// Stand-in for Google app indexing's AppIndex: nothing is sent anywhere; start and end only log
// the action, and are ignored while the client is not connected.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {

    public static final Api API = new Api("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {

        private static final String TAG = "AppIndex";

        /**
         * start and end return nothing here, unlike the library's, which return a PendingResult.
         */
        public void start(GoogleApiClient client, Action action) {
            log(client, "start", action);
        }

        public void end(GoogleApiClient client, Action action) {
            log(client, "end", action);
        }

        private static void log(GoogleApiClient client, String what, Action action) {
            if (client == null || !client.isConnected()) {
                Log.w(TAG, what + " ignored: client not connected");
                return;
            }
            Log.i(TAG, what + " " + action.type + " " + (action.object == null ? "" : action.object.name));
        }
    }
}
