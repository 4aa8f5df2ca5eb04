/*
 * Drives the draw-order screens of the app under Robolectric against a local backend stub started
 * and logged in as user 10001 before each test and stopped after it. Each test builds an activity,
 * waits with TestSupport.await until its lists have loaded, then clicks through forms, pickers and
 * confirm dialogs. It checks the result three ways: on screen, through toasts, and in the stub's
 * tables via backend.first. Screens started by a click are read from the shadow's next started
 * intent and built by hand. Picker results are fed back with receiveResult, so each test runs the
 * app's navigation itself in order.
 */
package com.wellaza.newcrm.draworder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.ui.activity.DrawOrderActivity;
import com.wellaza.newcrm.ui.activity.DrawShopCompleteActivity;
import com.wellaza.newcrm.ui.activity.NewDrawOrderActivity;
import com.wellaza.newcrm.ui.activity.OrderStatusDetailsActivity;
import com.wellaza.newcrm.ui.activity.SearchOrderActivity;
import com.wellaza.newcrm.ui.activity.SelectDrawShopActivity;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.ui.activity.WorkBankApproalActivity;
import com.wellaza.newcrm.ui.activity.WorkOrderStatusActivity;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawOrderTest {

    /**
     * Fresh stub per test, so rows written by one test are gone for the next.
     */
    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        backend = TestSupport.startBackend();
        // Every test here depends on this user's data, such as its shops, its approval area and
        // its waiting orders.
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void newDrawOrderForAPickedShopIsListed() throws Exception {
        DrawOrderActivity tabs = Robolectric.buildActivity(DrawOrderActivity.class).setup().get();
        // The pager's page 0 holds the waiting orders and page 1 the finished ones; both fragments
        // must already have views, which setup() provides.
        ListView waiting = list(tabs, R.id.draw_order_viewPager, 0, R.id.olo_listView), done = list(tabs, R.id.draw_order_viewPager, 1, R.id.olo_listView);
        // The stub starts with two waiting orders and one finished order; the counts exclude the
        // load-more footer.
        TestSupport.await(() -> rows(waiting) == 2 && rows(done) == 1);
        assertEquals("悦来茶馆", text(waiting, 0, R.id.ss_shop_name));
        assertEquals("待审批", text(waiting, 0, R.id.iolo_onLine));
        assertEquals("海鲜大排档", text(done, 0, R.id.ss_shop_name));

        ((TitleBarView) tabs.findViewById(R.id.ass_button)).mButton.performClick();
        NewDrawOrderActivity form = Robolectric.buildActivity(NewDrawOrderActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.cs_commit).performClick();
        // Submitting an empty form is refused by a toast, and no confirm dialog opens.
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.boss_name)).setText("孙明"); // everything but the shop
        ((TextView) form.findViewById(R.id.boss_phone)).setText("13700002222");
        ((TextView) form.findViewById(R.id.work_time)).setText("2099-01-01");
        // Cleared so the next assertion proves a second toast was shown and not the earlier one
        // read again.
        ShadowToast.reset();
        form.findViewById(R.id.cs_commit).performClick();
        // Owner, phone and date alone are still refused; the shop is required too.
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.shop_name).performClick();
        // Kept because receiveResult below must be given the same intent that started the picker.
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectDrawShopActivity shops = Robolectric.buildActivity(SelectDrawShopActivity.class, pick).setup().get();
        ListView shopList = shops.findViewById(R.id.ass_listView);
        TestSupport.await(() -> rows(shopList) == 1); // the other shops of 10001 already have an open draw order
        assertEquals("川味小馆", text(shopList, 0, R.id.ssi_shop_name));
        shopList.performItemClick(row(shopList, 0), 0, 0);
        ShadowActivity picked = shadowOf(shops);
        // Hands the picker's result back by hand, because Robolectric does not deliver it between
        // separately built activities.
        shadowOf(form).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        // Picking a shop must not wipe fields the user had typed before leaving the form.
        assertEquals("孙明", text(form, R.id.boss_name));

        // Three days ahead, so the chosen date is in the future whatever day the test runs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        form.findViewById(R.id.work_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> !text(form, R.id.work_time).isEmpty()); // the button's click is posted
        ((TextView) form.findViewById(R.id.memo)).setText("租约到期");
        form.findViewById(R.id.cs_commit).performClick();
        // Submit opens a confirm dialog, and the order is only sent once it is accepted.
        confirm();
        TestSupport.await(() -> "新建成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.first("drawOrders", "shopid", "30001");
        // A new order starts at progress "0", matching the waiting tab.
        assertEquals("0", order.get("progress"));
        assertEquals("13700002222", order.get("telphone"));
        // Queries as the logged-in user; the new order must head that user's approval list, so it
        // was routed to an approver.
        DrawOrder approvals = HttpRequest.getInstance().queryapproveorder(1, 10).toBlocking().first().data; // 10001 approves area 3101
        assertEquals(order.get("orderid"), approvals.list.get(0).orderid);

        // The waiting tab refreshes by itself after creation and shows the new order first.
        TestSupport.await(() -> rows(waiting) == 3);
        assertEquals("川味小馆", text(waiting, 0, R.id.ss_shop_name));
    }

    @Test
    public void completingAWaitingDrawOrderTakesBackTheRentedDevices() throws Exception {
        DrawOrderActivity tabs = Robolectric.buildActivity(DrawOrderActivity.class).setup().get();
        ListView waiting = list(tabs, R.id.draw_order_viewPager, 0, R.id.olo_listView);
        TestSupport.await(() -> rows(waiting) == 2);
        // The second waiting row's action button is labelled for completing the withdrawal, which
        // this test exercises.
        assertEquals("撤店", text(waiting, 1, R.id.iolo_onLine));
        row(waiting, 1).findViewById(R.id.iolo_onLine).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        DrawShopCompleteActivity form = Robolectric.buildActivity(DrawShopCompleteActivity.class, open).setup().get();
        ListView rents = form.findViewById(R.id.rent_listview);
        // The order has two rented devices to take back, listed in the completion form.
        TestSupport.await(() -> rows(rents) == 2);
        assertEquals("收银机", text(rents, 0, R.id.device_name));

        form.findViewById(R.id.cs_commit).performClick();
        confirm();
        // With nothing returned, submitting is refused and the toast names the device still out.
        TestSupport.await(() -> "租借设备未全部收回: 收银机".equals(ShadowToast.getTextOfLatestToast()));

        row(rents, 0).findViewById(R.id.add).performClick();
        row(rents, 0).findViewById(R.id.add).performClick();
        row(rents, 0).findViewById(R.id.add).performClick(); // capped at the 2 rented
        row(rents, 1).findViewById(R.id.add).performClick();
        // Three clicks leave the count at 2, so the add button stops at the rented quantity.
        assertEquals("2", text(rents, 0, R.id.device_num));
        form.findViewById(R.id.cs_commit).performClick();
        confirm();
        TestSupport.await(() -> "撤店成功".equals(ShadowToast.getTextOfLatestToast()));
        // Progress "2" marks the order completed in the stub, and the form closes itself.
        assertEquals("2", backend.first("drawOrders", "orderid", "D1001").get("progress"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void waitingDrawOrderIsAssignedToAPickedWorker() throws Exception {
        DrawOrderActivity tabs = Robolectric.buildActivity(DrawOrderActivity.class).setup().get();
        ListView waiting = list(tabs, R.id.draw_order_viewPager, 0, R.id.olo_listView);
        TestSupport.await(() -> rows(waiting) == 2);
        row(waiting, 1).findViewById(R.id.iolo_appoint).performClick();
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        // The appoint button passes the row's order through the "order" extra.
        assertEquals("1", pick.getStringExtra("order"));
        SelectOrderUserActivity users = Robolectric.buildActivity(SelectOrderUserActivity.class, pick).setup().get();
        ListView userList = users.findViewById(R.id.online_select_order_user_list);
        TestSupport.await(() -> rows(userList) > 0);
        String name = text(userList, 0, R.id.ssi_shop_name);
        userList.performItemClick(row(userList, 0), 0, 0);
        ShadowActivity picked = shadowOf(users);
        // The worker picker reports its choice with result code 800 and the "user_id" extra.
        assertEquals(800, picked.getResultCode());
        String userid = picked.getResultIntent().getStringExtra("user_id");
        shadowOf(tabs).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        // Returning to the tabs opens a confirm dialog whose message names the picked worker.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ddf_message)).getText().toString().contains(name));
        confirm();
        TestSupport.await(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.first("drawOrders", "orderid", "D1001");
        // Both the id and the display name of the worker are stored on the order.
        assertEquals(userid, order.get("operateid"));
        assertEquals(name, order.get("operatename"));
    }

    @Test
    public void workOrderStatusSearchAndDetails() throws Exception {
        WorkOrderStatusActivity status = Robolectric.buildActivity(WorkOrderStatusActivity.class).setup().get();
        ListView all = status.findViewById(R.id.orderstatus_listView);
        // Three orders in all; the status column shows the bracketed state and the shop column the
        // name with its shop id.
        TestSupport.await(() -> rows(all) == 3);
        assertEquals("【已上线】", text(all, 0, R.id.status));
        assertEquals("阳光便利店（40002）", text(all, 1, R.id.shop_name));

        status.findViewById(R.id.search_text).performClick();
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class, shadowOf(status).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.search_text)).setText("好运");
        search.findViewById(R.id.search_menu).performClick();
        ListView found = search.findViewById(R.id.orderstatus_listView);
        // The search text matches one shop by part of its name.
        TestSupport.await(() -> rows(found) == 1);
        assertEquals("好运来超市（40001）", text(found, 0, R.id.shop_name));

        found.performItemClick(row(found, 0), 0, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        OrderStatusDetailsActivity details = Robolectric.buildActivity(OrderStatusDetailsActivity.class, open).setup().get();
        ListView logs = details.findViewById(R.id.listview);
        // The details screen lists three log entries. Its title joins the shop name and current
        // state, and the info block ends with the operator and phone.
        TestSupport.await(() -> rows(logs) == 3);
        assertEquals("好运来超市【已上线】", ((TitleBarView) details.findViewById(R.id.cs_title)).mTitle.getText().toString());
        assertEquals("好运来超市", text(details, R.id.shop_name));
        assertTrue(text(details, R.id.shop_info).endsWith("运    维：   王强\n电    话：   13700001111"));
        assertEquals("审批通过", text(logs, 1, R.id.status));
        assertEquals("李娜", text(logs, 1, R.id.order_oper));
    }

    @Test
    public void approvedBankInformationMovesToTheSynchronizeTab() throws Exception {
        WorkBankApproalActivity bank = Robolectric.buildActivity(WorkBankApproalActivity.class).setup().get();
        ListView waiting = list(bank, R.id.approal_reject_viewPager, 0, R.id.orderstatus_listView);
        ListView synchronize = list(bank, R.id.approal_reject_viewPager, 1, R.id.orderstatus_listView);
        TestSupport.await(() -> rows(waiting) == 2 && rows(synchronize) == 1);
        assertEquals("福满楼(50001)", text(waiting, 0, R.id.approal_order_shop_name));
        assertEquals("鸿运火锅(50003)", text(synchronize, 0, R.id.approal_order_shop_name));
        // Already approved entries on the synchronize tab have no agree button.
        assertEquals(View.GONE, row(synchronize, 0).findViewById(R.id.agree_btn).getVisibility());

        row(waiting, 0).findViewById(R.id.agree_btn).performClick();
        confirm();
        TestSupport.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Approving sets the bank record's status to "1" in the stub.
        assertEquals("1", backend.first("drawBankInfos", "shopid", "50001").get("status"));
        // The approved entry leaves the waiting tab and joins the synchronize tab, where it is
        // listed first.
        TestSupport.await(() -> rows(waiting) == 1 && rows(synchronize) == 2);
        assertEquals("一品粥铺(50002)", text(waiting, 0, R.id.approal_order_shop_name));
        assertTrue(text(synchronize, 0, R.id.approal_order_item_tv).contains("账号：   6222020000000001"));
    }

    /**
     * Reaches a list inside one page of a pager. It asks the adapter for the page's fragment and
     * searches that fragment's view, so the fragment must already be created and laid out.
     */
    private static ListView list(Activity activity, int pagerId, int page, int id) {
        MainViewPager pager = activity.findViewById(pagerId);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
    }

    /** Data rows of a list (without its load-more footer). */
    private static int rows(ListView list) {
        // A null adapter counts as 0, so await conditions can be polled safely before the data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /**
     * Builds a fresh row view with no convertView each call. Clicks on its children still reach
     * the listeners the adapter binds while building it.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads the text of a view inside a freshly built row, e.g. text(waiting, 0,
     * R.id.ss_shop_name) gives the first waiting shop's name.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses the right-hand button of the latest dialog. Each test follows this with the success
     * toast of the confirmed action.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
    }
}
