package com.wellaza.newcrm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the backend stand-in behind the address setting, the splash screen in Robolectric, then the screen
 * it opens, whose texts are printed. Run with {@code mvn -q test -Dtest=Start} (not a test: the test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendStub backend = TestSupport.startBackend();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent[] next = new Intent[1];
            // The intent is assigned inside the condition so it is kept once the splash has
            // started its next screen.
            TestSupport.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            // Built from the intent's class name and extras, so the runner follows whichever
            // screen the splash opened.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
            StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName() + " ==\n");
            print(screen.getWindow().getDecorView(), out);
            System.out.print(out);
        } finally {
            backend.stop();
        }
    }

    /** The shown texts of the screen, top to bottom; an empty field shows its hint in brackets. */
    private static void print(View view, StringBuilder out) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText extends TextView, so it must be tested first. A filled field falls through to
        // the TextView branch and prints its text.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            out.append("[").append(((EditText) view).getHint()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
