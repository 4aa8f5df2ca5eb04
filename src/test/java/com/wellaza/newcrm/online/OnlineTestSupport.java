package com.wellaza.newcrm.online;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.utils.ClickUtil;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the online-order tests. */
final class OnlineTestSupport {

    private OnlineTestSupport() {
    }

    /** Logs in as LoginPresenter does and saves the user as the app does after login. */

    /** Rows of a list, without a load-more footer. */
    static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // A null item marks the load-more footer; skipping it keeps the result to data rows
            // only.
            if (item == null) continue;
            View row = list.getAdapter().getView(i, null, list);
            // An id of 0 means the row view is itself the TextView. Any other id names a TextView
            // inside the row.
            out.add(id == 0 ? ((android.widget.TextView) row).getText().toString()
                    : ((android.widget.TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The row view of position i, laid out as the list would show it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Picks row i of the list in the latest SelectInfoDialog. */
    static void pickInDialog(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ListView list = dialog.findViewById(R.id.dsi_listView);
        // The real row view is passed, and both position and id are i, so click listeners that
        // read the view or the id see what a real tap gives.
        list.performItemClick(row(list, i), i, i);
    }

    /** Taps the right (confirm) button of the latest DefaultDialog. */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
    }

    /**
     * Screens that debounce taps (ClickUtil) accept one tap per 300 ms after the last one. Its
     * last-tap time is static and outlives a test while Robolectric's clock starts anew, so it is
     * cleared before each tap.
     */
    static void tap(Activity activity, int id) throws Exception {
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so no instance is needed and the receiver is null.
        last.setLong(null, 0L);
        activity.findViewById(id).performClick();
    }

    /**
     * Like TestSupport.await, but bounded by a count of real waits (the clock that await reads is
     * Robolectric's and stands still) and moving the main looper's clock on, so delayed work runs.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This gives at most 1000 rounds. That is about 10 s of real sleep plus 10 s of looper
        // time before it fails.
        for (int i = 0; i < 1000; i++) {
            // The looper is idled before each check, so work posted with a delay can run and meet
            // the condition on the first round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
