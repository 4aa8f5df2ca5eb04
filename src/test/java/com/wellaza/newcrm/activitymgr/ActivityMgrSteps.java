package com.wellaza.newcrm.activitymgr;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.config.Constants;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the activity-management tests: logging in as the app does and reading list rows. */
final class ActivityMgrSteps {

    private ActivityMgrSteps() {
    }

    /** Logs in as LoginPresenter does and stores the user as the app does after login. */
    @SuppressWarnings("unchecked")

    /** The text of each data row as the list shows it (the load-more footer left out). */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items with a null value, such as the load-more footer, are skipped.
            if (adapter.getItem(i) == null) continue;
            // A fresh row view is bound for every item, so rows outside the visible area are read
            // too.
            out.add(text(adapter.getView(i, null, list)));
        }
        return out;
    }

    /** All visible text of a view tree, joined by " | ". */
    static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** Waits as TestSupport.await does, also letting frames pass so lists lay out their new rows. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        TestSupport.await(() -> {
            // Each poll moves the main looper clock on by 20 ms, so delayed posts and frames run
            // as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps a view after the double-tap guard has passed. */
    static void tap(View view) throws InterruptedException {
        // Pauses before every tap, the first one included.
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the dialog on screen (its right-hand button). */
    static void confirm() throws InterruptedException {
        // ddf_right is the right-hand button of the app's dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right));
    }

    /** Picks a day in the date dialog that tapping the view opens. */
    static void pickDate(View view, int year, int month, int day) throws InterruptedException {
        tap(view);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so month 1 becomes 0.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The row view of a list item, bound as the list shows it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Lets ClickUtil's double-tap guard pass the next click. */
    static void pause() throws InterruptedException {
        // Sleeps 50 ms past Constants.DELAY in real time, then runs what has been posted.
        Thread.sleep(Constants.DELAY + 50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
