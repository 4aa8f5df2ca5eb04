package com.wellaza.newcrm.device;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.SelectDeviceShopActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the device tests share: backend, login as the app does, dialogs, date pickers, the shop picker. */
public abstract class DeviceTestBase {

    /**
     * Set by loginAs; it stays null if a test ends before logging in.
     */
    protected BackendStub backend;

    @After
    public void stopBackend() {
        // Null when the test stopped before loginAs started the backend.
        if (backend != null) backend.stop();
    }

    /** Starts the backend and logs the user in as LoginPresenter does, saving the user. */
    protected void loginAs(String userId, String password) throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.login(userId, password);
    }

    /** Presses the right ("确定"/"是") button of the latest dialog. */
    protected static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
    }

    /** Taps a date field and sets the date on the picker it opens (month 1-based). */
    protected static void pickDate(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 12 is passed as 11.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper, so the field shows the date before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the latest list dialog (SelectInfoDialog). */
    protected static void pickInLatestListDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dsi_listView);
        // The position is passed as the row id too; the dialog's listener receives both.
        list.performItemClick(null, position, position);
    }

    /** Rows of a list without its header and footer views (a LoadMoreListView has a footer). */
    protected static int rowCount(ListView list) {
        // Example: a LoadMoreListView showing one record has an adapter count of 2 with its
        // footer, so this returns 1.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view of a list, bound by its adapter as the list shows it. */
    protected static View row(ListView list, int position) {
        // With no convert view, each call builds a fresh row from the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Follows a tap that opened SelectDeviceShopActivity for a result: picks the named shop and hands the result back. */
    protected static void pickDeviceShop(Activity caller, String shopName) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(SelectDeviceShopActivity.class.getName(), started.intent.getComponent().getClassName());
        SelectDeviceShopActivity picker = Robolectric.buildActivity(SelectDeviceShopActivity.class, started.intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.device_shop_list);
        // The picker's shop list loads asynchronously.
        TestSupport.await(() -> list.getAdapter().getCount() > 0);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The last matching row wins. If no name matches, position stays -1.
            if (rowText(list, i, R.id.ssi_shop_name).equals(shopName)) position = i;
        }
        list.performItemClick(null, position, position);
        // Tapping a shop ends the picker with its result set.
        assertEquals(true, picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker's result is delivered back by hand because Robolectric does not route it.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), result);
    }
}
