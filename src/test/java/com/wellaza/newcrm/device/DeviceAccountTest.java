/*
 * Drives the device-account screens under Robolectric against the backend that loginAs starts, and
 * checks both what the screens show and what the backend stores. The first test walks the whole
 * path: the device manager menu opens a dialog, and the dialog's list option starts a shop search
 * for a result. The picked shop's result is handed back by hand with receiveResult, and confirming
 * the next dialog starts DeviceAccountActivity with the shop's accountid. The second test opens
 * account 20003 directly and checks that its title button is gone. Each screen is built from the
 * intent the previous one recorded, so the order of taps matters.
 */
package com.wellaza.newcrm.device;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.ui.activity.DeviceAccountActivity;
import com.wellaza.newcrm.ui.activity.DeviceManagerActivity;
import com.wellaza.newcrm.ui.activity.SearchAccountShopActivity;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceAccountTest extends DeviceTestBase {

    @Test
    public void findsAShopAndSavesItsDeviceAccount() throws Exception {
        // Every test logs in first because loginAs also starts the backend that stopBackend tears
        // down after the test, so no screen may be built before it.
        loginAs("10001", "zw123456");
        DeviceManagerActivity menu = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        menu.findViewById(R.id.shop_device_money).performClick();
        // Tapping the dialog's list option is what starts the search activity for a result, which
        // the next lines read back.
        ShadowDialog.getLatestDialog().findViewById(R.id.xz_list_tv).performClick();

        // find the shop by name
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // Robolectric only records started activities, so the search screen is built from the
        // captured intent to keep its extras.
        SearchAccountShopActivity search = Robolectric.buildActivity(SearchAccountShopActivity.class, started.intent).setup().get();
        ((TextView) search.findViewById(R.id.search_text)).setText("好味道");
        search.findViewById(R.id.search_menu).performClick();
        ListView found = (ListView) search.findViewById(R.id.list_result);
        // The search result arrives asynchronously, so the test polls until exactly one row is
        // listed instead of reading the adapter at once.
        TestSupport.await(() -> found.getAdapter().getCount() == 1);
        assertEquals("好味道餐厅（陆家嘴片区）", rowText(found, 0, R.id.ssi_shop_name));
        found.performItemClick(null, 0, 0);
        // Hands the search screen's result code and intent back to the menu as the system would;
        // without this the menu never learns which shop was picked.
        shadowOf(menu).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The menu then asks for confirmation, and confirming is what starts the account screen
        // read below.
        confirmLatestDialog();

        // the shop's account opens with its devices; edit and save
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The found shop's account id, 20001, must travel in the accountid extra.
        assertEquals("20001", intent.getStringExtra("accountid"));
        DeviceAccountActivity account = Robolectric.buildActivity(DeviceAccountActivity.class, intent).setup().get();
        TitleBarView title = (TitleBarView) account.findViewById(R.id.cs_title);
        // The title is filled only after the account loads, so the test waits on it before reading
        // the type, account name and device list.
        TestSupport.await(() -> title.mTitle.getText().toString().equals("好味道餐厅"));
        assertEquals("收银", ((TextView) account.findViewById(R.id.device_type)).getText().toString());
        assertEquals("hwd001", ((TextView) account.findViewById(R.id.xtaccount_name)).getText().toString());
        ListView devices = (ListView) account.findViewById(R.id.device_list);
        // Two device rows are expected, and row 1, the second device, shows a purchase count of 2.
        assertEquals(2, devices.getAdapter().getCount());
        assertEquals("扫码枪", rowText(devices, 1, R.id.device_name));
        assertEquals("2", rowText(devices, 1, R.id.device_buy));

        ((TextView) account.findViewById(R.id.xtaccount_pwd)).setText("new@2027");
        // Month is 1-based here and pickDate subtracts one for the picker, so 12 is December and
        // the stored date reads 2027-12-31.
        pickDate((TextView) account.findViewById(R.id.flux_deadline_date), 2027, 12, 31);
        title.mButton.performClick();
        // The title button only asks for confirmation, and the save request goes out once the
        // dialog is confirmed.
        confirmLatestDialog();
        // The screen finishes after a successful save, so waiting on isFinishing puts the toast
        // and backend checks after the response.
        TestSupport.await(account::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new password and the picked expiry date must both reach the deviceShops row of shop
        // 20001.
        assertEquals("new@2027", backend.first("deviceShops", "shopid", "20001").get("xtpwd"));
        assertEquals("2027-12-31", backend.first("deviceShops", "shopid", "20001").get("expdate"));
    }

    @Test
    public void anotherUsersShopOpensWithoutTheSaveButton() throws Exception {
        loginAs("10001", "zw123456");
        // Builds the intent directly instead of searching, since only the accountid extra matters
        // for this check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAccountActivity.class).putExtra("accountid", "20003");
        DeviceAccountActivity account = Robolectric.buildActivity(DeviceAccountActivity.class, intent).setup().get();
        TitleBarView title = (TitleBarView) account.findViewById(R.id.cs_title);
        // Waiting for the shop's title makes sure the account has loaded before the button is
        // checked, and it must be GONE, not merely invisible.
        TestSupport.await(() -> title.mTitle.getText().toString().equals("老街面馆"));
        assertEquals(View.GONE, title.mButton.getVisibility());
    }
}
