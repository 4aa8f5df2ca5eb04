/*
 * Exercises the device rent-or-buy and withdraw registers, whose record lists both open the shared
 * NewDeviceBuyOrBackActivity form. The form's shop field goes through pickDeviceShop, quantities
 * are picked from a list dialog, and save confirms and waits for the form to finish. After each
 * save the test reads the refreshed list on the still-open record screen and the per-shop counts
 * in the backend's deviceShopEquipments table. The third test shows the form's order of refusals:
 * incomplete information first, then a record without any device, and nothing reaches
 * deviceRecords.
 */
package com.wellaza.newcrm.device;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.ui.activity.DeviceBackActivity;
import com.wellaza.newcrm.ui.activity.DeviceBuyActivity;
import com.wellaza.newcrm.ui.activity.NewDeviceBuyOrBackActivity;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceRentOrWithdrawTest extends DeviceTestBase {

    @Test
    public void rentsAndBuysDevicesForAShopAndListsTheRecord() throws Exception {
        loginAs("10001", "zw123456");
        // The rent list starts with one record from the backend's data.
        DeviceBuyActivity records = Robolectric.buildActivity(DeviceBuyActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.device_back_listview);
        // rowCount leaves out header and footer views, so a count of 1 means one real record.
        TestSupport.await(() -> rowCount(list) == 1);

        // openForm returns with the shop picker already started, and pickDeviceShop follows that
        // request.
        NewDeviceBuyOrBackActivity form = openForm(records, "设备租售登记");
        // The rent-or-buy form hides the reason field that the withdraw form fills.
        assertEquals(View.GONE, form.findViewById(R.id.reason).getVisibility());
        pickDeviceShop(form, "鲜果坊");
        pickDate((TextView) form.findViewById(R.id.resgister_date), 2026, 12, 10);
        // Positions are rows of each device list, and setQuantity picks dialog row qty, so a
        // quantity of 2 picks row 2 and the row then shows 2.
        setQuantity(form, R.id.rent_listview, 1, 2);   // rent 2 电视盒子
        setQuantity(form, R.id.buy_listview, 0, 1);    // buy 1 收银机
        save(form);

        // The record screen is still alive and reloads its list, so the new record shows once the
        // count reaches two.
        TestSupport.await(() -> rowCount(list) == 2);
        // The newest record is listed first, as the shop name with its id in parentheses.
        assertEquals("鲜果坊(20002)", rowText(list, 0, R.id.ss_shop_name));
        assertEquals("设备登记日期：2026-12-10", rowText(list, 0, R.id.device_record_date));
        ListView devices = (ListView) row(list, 0).findViewById(R.id.device_listviw);
        // Within the record the bought device is listed before the rented one, each as name and
        // count.
        assertEquals("收银机: 1", rowText(devices, 0, R.id.device_item));
        assertEquals("电视盒子: 2", rowText(devices, 1, R.id.device_item));
        // Counts come back as Long, hence 2L and 1L; equipid 2 is the rented row and 1 the bought
        // one.
        assertEquals(2L, count("20002", "2").get("rentqty"));
        assertEquals(1L, count("20002", "1").get("buyqty"));
    }

    @Test
    public void withdrawsDevicesWithAReasonAndListsTheRecord() throws Exception {
        loginAs("10001", "zw123456");
        DeviceBackActivity records = Robolectric.buildActivity(DeviceBackActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.device_back_listview);
        // An empty list gives no row to wait for, so the test waits for device_back_ptr to turn
        // GONE before checking zero rows.
        TestSupport.await(() -> records.findViewById(R.id.device_back_ptr).getVisibility() == View.GONE);
        assertEquals(0, rowCount(list));

        NewDeviceBuyOrBackActivity form = openForm(records, "设备退回登记");
        pickDeviceShop(form, "好味道餐厅");
        pickDate((TextView) form.findViewById(R.id.resgister_date), 2026, 12, 11);
        // Returning the one rented device of shop 20001 must bring its rent count for equipid 1
        // down to 0.
        setQuantity(form, R.id.rent_listview, 0, 1);   // return the rented 收银机
        ((TextView) form.findViewById(R.id.reason)).setText("商户停业");
        save(form);

        TestSupport.await(() -> rowCount(list) == 1);
        assertEquals("好味道餐厅(20001)", rowText(list, 0, R.id.ss_shop_name));
        // Withdraw rows show the typed reason behind a label prefix.
        assertEquals("退回原因：商户停业", rowText(list, 0, R.id.device_back_reason));
        assertEquals(0L, count("20001", "1").get("rentqty"));
    }

    @Test
    public void aRecordWithoutAnyDeviceIsRefused() throws Exception {
        loginAs("10001", "zw123456");
        // Opens the form directly with paras 0, skipping the record list, so the shop picker has
        // not been started yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceBuyOrBackActivity.class).putExtra("paras", 0);
        NewDeviceBuyOrBackActivity form = Robolectric.buildActivity(NewDeviceBuyOrBackActivity.class, intent).setup().get();
        // With no shop or date set, the first refusal is the incomplete-information toast.
        form.findViewById(R.id.commit).performClick();
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());

        // The shop field is tapped here because openForm, which normally starts the picker, was
        // not used.
        form.findViewById(R.id.shop_tv).performClick();
        pickDeviceShop(form, "鲜果坊");
        pickDate((TextView) form.findViewById(R.id.resgister_date), 2026, 12, 10);
        form.findViewById(R.id.commit).performClick();
        // With shop and date filled but no quantity picked, the form refuses for having no device.
        assertEquals("设备至少有一台！", ShadowToast.getTextOfLatestToast());
        // deviceRecords still holds only its three starting rows, so neither refusal sent
        // anything.
        assertEquals(3, backend.table("deviceRecords").size());
    }

    /** The title button of a record list opens the form with its "paras"; the shop field opens the shop picker. */
    private NewDeviceBuyOrBackActivity openForm(BaseActivity<?> records, String title) {
        ((TitleBarView) records.findViewById(R.id.ass_button)).mButton.performClick();
        // The title button starts the form without a result request, so the plain next started
        // intent is read.
        Intent intent = shadowOf(records).getNextStartedActivity();
        NewDeviceBuyOrBackActivity form = Robolectric.buildActivity(NewDeviceBuyOrBackActivity.class, intent).setup().get();
        // The form's title shows which record kind the paras extra selected.
        assertEquals(title, ((TitleBarView) form.findViewById(R.id.cs_title)).mTitle.getText().toString());
        ListView rent = (ListView) form.findViewById(R.id.rent_listview);
        try {
            // The device types load asynchronously, and waiting for all three rows keeps
            // setQuantity from tapping an empty list.
            TestSupport.await(() -> rent.getAdapter().getCount() == 3);
        } catch (InterruptedException e) {
            // An interrupted wait becomes a test failure, so openForm needs no throws clause.
            throw new AssertionError(e);
        }
        // Tapping the shop field last leaves a started-for-result intent for the caller's
        // pickDeviceShop.
        form.findViewById(R.id.shop_tv).performClick();
        return form;
    }

    /** Taps a device's quantity and picks the number from the list dialog. */
    private static void setQuantity(NewDeviceBuyOrBackActivity form, int listId, int position, int qty) {
        ListView list = (ListView) form.findViewById(listId);
        row(list, position).findViewById(R.id.device_num).performClick();
        // The dialog row position doubles as the quantity, which the row is then expected to show.
        pickInLatestListDialog(qty);
        assertEquals(String.valueOf(qty), rowText(list, position, R.id.device_num));
    }

    private static void save(NewDeviceBuyOrBackActivity form) throws InterruptedException {
        form.findViewById(R.id.commit).performClick();
        // Saving needs the confirm dialog, and the form finishes on success, so waiting for that
        // puts the toast check after the response.
        confirmLatestDialog();
        TestSupport.await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the count row for one shop and device by scanning that shop's rows for a matching
     * equipid; a missing pair fails the test instead of returning null.
     */
    private Map<String, Object> count(String shopid, String equipid) {
        for (Map<String, Object> row : backend.rows("deviceShopEquipments", "shopid", shopid)) {
            if (equipid.equals(row.get("equipid"))) return row;
        }
        throw new AssertionError("no count for " + shopid + "/" + equipid);
    }
}
