/*
 * Tests the 4G top-up records. FourGRechangeActivity lists the charges and its title button starts
 * NewFourChargeRecordActivity, whose form takes a shop from pickDeviceShop, a charge date, a
 * deadline date, an amount and extra data before a confirmed save. The first test checks that the
 * new record tops the list with its four labelled lines. The second logs in as another user and
 * checks that a deadline before the charge date is refused with nothing added to deviceCharges.
 */
package com.wellaza.newcrm.device;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.ui.activity.FourGRechangeActivity;
import com.wellaza.newcrm.ui.activity.NewFourChargeRecordActivity;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FourGTopUpTest extends DeviceTestBase {

    @Test
    public void listsTopUpsAndRecordsOne() throws Exception {
        loginAs("10001", "zw123456");
        FourGRechangeActivity records = Robolectric.buildActivity(FourGRechangeActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.device_back_listview);
        // rowCount ignores header and footer views, so the wait is for the one existing charge.
        TestSupport.await(() -> rowCount(list) == 1);
        assertEquals("好味道餐厅（20001）", rowText(list, 0, R.id.ss_shop_name));

        ((TitleBarView) records.findViewById(R.id.ass_button)).mButton.performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        // The form is built from the recorded intent so that it keeps its extras.
        NewFourChargeRecordActivity form = Robolectric.buildActivity(NewFourChargeRecordActivity.class, intent).setup().get();
        form.findViewById(R.id.shop_tv).performClick();
        // The shop tap above left a result request for pickDeviceShop to follow.
        pickDeviceShop(form, "鲜果坊");
        pickDate((TextView) form.findViewById(R.id.charge_date), 2026, 12, 12);
        pickDate((TextView) form.findViewById(R.id.deadline_date), 2027, 12, 11);
        ((TextView) form.findViewById(R.id.charge_money)).setText("240");
        ((TextView) form.findViewById(R.id.extra_flux)).setText("15");
        form.findViewById(R.id.commit).performClick();
        confirmLatestDialog();
        // The form finishes on a successful save, so the toast is read only after that.
        TestSupport.await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        TestSupport.await(() -> rowCount(list) == 2);
        // The new charge is listed first, as shop name and id in full-width parentheses.
        assertEquals("鲜果坊（20002）", rowText(list, 0, R.id.ss_shop_name));
        // The item text holds four labelled lines, each ending in a newline including the last,
        // with the amount and data carrying unit suffixes.
        assertEquals("充值日期：2026-12-12\n有效截止日期：2027-12-11\n充值金额：240元\n剩余流量：15G\n",
                rowText(list, 0, R.id.item_tv));
    }

    @Test
    public void aStartAfterTheDeadlineIsRefused() throws Exception {
        loginAs("10003", "wq888888"); // operations: the user with device rights
        // Built without an intent, so no record list is involved.
        NewFourChargeRecordActivity form = Robolectric.buildActivity(NewFourChargeRecordActivity.class).setup().get();
        form.findViewById(R.id.shop_tv).performClick();
        pickDeviceShop(form, "湖南路小吃店");
        pickDate((TextView) form.findViewById(R.id.charge_date), 2026, 12, 12);
        // A deadline of 2026-12-01 falls before the charge date of 2026-12-12, which is what gets
        // refused.
        pickDate((TextView) form.findViewById(R.id.deadline_date), 2026, 12, 1);
        ((TextView) form.findViewById(R.id.charge_money)).setText("240");
        ((TextView) form.findViewById(R.id.extra_flux)).setText("15");
        form.findViewById(R.id.commit).performClick();
        assertEquals("开始时间不能大于结束时间！", ShadowToast.getTextOfLatestToast());
        // deviceCharges keeps its one starting row, so the refused form sent nothing.
        assertEquals(1, backend.table("deviceCharges").size());
    }
}
