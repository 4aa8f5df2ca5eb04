// Stand-in for the support library's ActivityCompat: replaces r7's class, so it keeps r7's members
// (invalidateOptionsMenu, startActivities) and inherits checkSelfPermission from ContextCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    protected ActivityCompat() {
    }

    /** True when the platform could invalidate the menu itself (API 11+). */
    public static boolean invalidateOptionsMenu(Activity activity) {
        if (Build.VERSION.SDK_INT >= 11) {
            activity.invalidateOptionsMenu();
            return true;
        }
        return false;
    }

    /** True when the whole stack was started at once (API 11+); callers fall back otherwise. */
    public static boolean startActivities(Activity activity, Intent[] intents) {
        if (Build.VERSION.SDK_INT >= 11) {
            activity.startActivities(intents);
            return true;
        }
        return false;
    }
}
