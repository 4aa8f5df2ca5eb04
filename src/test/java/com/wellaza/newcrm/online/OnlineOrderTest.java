/*
 * Robolectric tests that drive the online-order screens against a BackendStub, which is started
 * fresh before each test and stopped after it. Each test logs in, opens the order list, and uses
 * waitFor to wait until the asynchronous loads show the expected rows. It then clicks buttons,
 * confirms dialogs, and passes intents or results from one activity to the next by hand. Outcomes
 * are checked in three places: the latest toast, the lists on screen, and the backend's
 * online_orders rows read back through order.
 */
package com.wellaza.newcrm.online;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.CommitShopInfoActivity;
import com.wellaza.newcrm.ui.activity.OnLineOrderActivity;
import com.wellaza.newcrm.ui.activity.OnlineOrderSetActivity;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.ui.activity.SelectShopActivity;
import com.wellaza.newcrm.ui.adapter.OnLineAdapter;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.str;
import static com.wellaza.newcrm.online.OnlineTestSupport.confirmDialog;
import static com.wellaza.newcrm.TestSupport.login;
import static com.wellaza.newcrm.online.OnlineTestSupport.row;
import static com.wellaza.newcrm.online.OnlineTestSupport.texts;
import static com.wellaza.newcrm.online.OnlineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineOrderTest {

    /**
     * Shared by the helpers and tests; replaced by a new stub before every test, so backend
     * changes made in one test do not reach the next.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private OnLineOrderActivity openOnlineOrders() {
        // setup() runs the activity through its create, start and resume steps, so its pager and
        // views exist before the test looks them up.
        return Robolectric.buildActivity(OnLineOrderActivity.class).setup().get();
    }

    private static ListView tabList(OnLineOrderActivity activity, int tab) {
        MainViewPager pager = activity.findViewById(R.id.shop_signed_viewPager);
        // Takes the fragment at pager position tab and returns its olo_listView. The tests use
        // position 0 as the online list, 1 as waiting and 2 as unsubmitted. The cast fails if the
        // pager holds any other adapter type.
        return ((OnLineAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.olo_listView);
    }

    private Map<String, Object> order(String shopid) {
        // Returns the first online_orders row whose shopid matches. The tests both read and write
        // this map to check or change what the backend holds.
        return backend.first("online_orders", "shopid", shopid);
    }

    @Test
    public void tabsListOnlineWaitingAndUnsubmittedOrdersWithLoadMore() throws Exception {
        login("10001", "zw123456");
        OnLineOrderActivity activity = openOnlineOrders();
        MainViewPager pager = activity.findViewById(R.id.shop_signed_viewPager);
        // Only the title of position 1 is checked here; the other tabs are identified by the rows
        // they show.
        assertEquals("待上线", pager.getAdapter().getPageTitle(1));

        ListView online = tabList(activity, 0);
        // The first page of the online tab holds 15 rows; waiting for that exact count ensures the
        // load has finished before anything is clicked.
        waitFor(() -> texts(online, R.id.ss_shop_name).size() == 15);
        assertEquals("鲜味小厨", texts(online, R.id.ss_shop_name).get(0));
        // Scrolling to the footer loads the second page.
        online.setSelection(online.getAdapter().getCount() - 1);
        // The second page adds 2 rows, so the count goes from 15 to 17, and the last new row sits
        // at index 16.
        waitFor(() -> texts(online, R.id.ss_shop_name).size() == 17);
        assertEquals("东北饺子馆", texts(online, R.id.ss_shop_name).get(16));

        ListView waiting = tabList(activity, 1);
        // equals on the whole list checks both which waiting orders this user sees and their
        // order.
        waitFor(() -> texts(waiting, R.id.ss_shop_name).equals(Arrays.asList("兰州拉面", "花间花店", "新华书屋")));
        ListView unsubmitted = tabList(activity, 2);
        waitFor(() -> texts(unsubmitted, R.id.ss_shop_name).equals(Arrays.asList("明珠眼镜")));

        // Without its pictures the server refuses the order, which stays unsubmitted.
        Object photo = order("3021").put("identityurl", "");
        // Each submission is a click on the row's iolo_onLine view followed by confirmDialog;
        // without the confirmation nothing is sent.
        row(unsubmitted, 0).findViewById(R.id.iolo_onLine).performClick();
        confirmDialog();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // The unsubmitted tab still lists the same single order after the failed submission.
        assertEquals(Arrays.asList("明珠眼镜"), texts(unsubmitted, R.id.ss_shop_name));
        // put returned the old picture value at the blanking step; putting it back is what lets
        // the second submission below succeed.
        order("3021").put("identityurl", photo);

        // Submitting the unsubmitted order moves it to the waiting list.
        row(unsubmitted, 0).findViewById(R.id.iolo_onLine).performClick();
        confirmDialog();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend row now records submit as 1, and the order then leaves the unsubmitted list.
        assertEquals("1", str(order("3021").get("submit")));
        waitFor(() -> texts(unsubmitted, R.id.ss_shop_name).isEmpty());
    }

    @Test
    public void pickedShopOpensItsOrderForm() throws Exception {
        login("10001", "zw123456");
        OnLineOrderActivity activity = openOnlineOrders();
        // The first page must have loaded before the title-bar button is clicked.
        waitFor(() -> texts(tabList(activity, 0), R.id.ss_shop_name).size() == 15);
        ((TitleBarView) activity.findViewById(R.id.ass_button)).mButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectShopActivity.class.getName(), next.getComponent().getClassName());

        SelectShopActivity select = Robolectric.buildActivity(SelectShopActivity.class, next).setup().get();
        ListView shops = select.findViewById(R.id.online_select_shop_list);
        waitFor(() -> texts(shops, R.id.ssi_shop_name).equals(Arrays.asList("速达洗衣", "乐享奶茶")));
        // Clicks the second shop (position 1), which is the one whose id is expected on the form.
        shops.performItemClick(row(shops, 1), 1, 1);

        Intent form = shadowOf(select).getNextStartedActivity();
        assertEquals(CommitShopInfoActivity.class.getName(), form.getComponent().getClassName());
        // The picker finishes itself once it starts the form, so going back does not return to it.
        assertTrue(select.isFinishing());
        CommitShopInfoActivity info = Robolectric.buildActivity(CommitShopInfoActivity.class, form).setup().get();
        assertEquals("乐享奶茶", ((TitleBarView) info.findViewById(R.id.cs_title)).mTitle.getText().toString());
        // The form carries the picked shop's id 3023 and shows the shop's name as its title.
        assertEquals("3023", info.getShopId());
    }

    @Test
    public void onlineSetUpSendsTheWaitingOrderForApproval() throws Exception {
        // A different user, whose waiting tab holds only two of the orders.
        login("10003", "wq888888");
        OnLineOrderActivity activity = openOnlineOrders();
        ListView waiting = tabList(activity, 1);
        waitFor(() -> texts(waiting, R.id.ss_shop_name).equals(Arrays.asList("花间花店", "新华书屋")));
        TextView button = row(waiting, 0).findViewById(R.id.iolo_onLine);
        // A waiting order that has not been set up yet offers the "上线" action; after setup, the
        // same view reads "待审批".
        assertEquals("上线", button.getText().toString());
        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineOrderSetActivity.class.getName(), next.getComponent().getClassName());

        OnlineOrderSetActivity set = Robolectric.buildActivity(OnlineOrderSetActivity.class, next).setup().get();
        ListView rent = set.findViewById(R.id.rent_listview);
        // The rent list must hold its three devices before a row can be picked.
        waitFor(() -> rent.getAdapter().getCount() == 3);
        ((TextView) set.findViewById(R.id.xtaccount_name)).setText("hjhd01");
        ((TextView) set.findViewById(R.id.serialno_number)).setText("SN-778899");
        // Rent two of the first device.
        row(rent, 0).findViewById(R.id.device_num).performClick();
        OnlineTestSupport.pickInDialog(2);
        // Commit only sends after confirmDialog; the success toast then closes the screen.
        set.findViewById(R.id.commit).performClick();
        confirmDialog();
        waitFor(() -> "上线成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing());

        Map<String, Object> order = order("3019");
        // The order now has isonline 2 and the entered account as xtuid.
        assertEquals("2", str(order.get("isonline")));
        assertEquals("hjhd01", order.get("xtuid"));
        // The equipment is stored as JSON text. Picking 2 for the first row is expected to produce
        // equipid 1, type 0, qty 2; contains is used so other devices in the list do not matter.
        assertTrue(str(order.get("equipmentList")).contains("{\"equipid\":\"1\",\"type\":0,\"qty\":2}"));
        // The waiting list reloads and shows the order as waiting for approval.
        waitFor(() -> "待审批".equals(((TextView) row(waiting, 0).findViewById(R.id.iolo_onLine)).getText().toString()));
    }

    /**
     * Adds an operator, assigns the first waiting order to them through the picker, and checks
     * that the order is stored under the new operator and leaves this user's waiting list.
     */
    @Test
    public void waitingOrderIsAssignedToThePickedOperator() throws Exception {
        // A second operator to hand the order to.
        Map<String, Object> operator = new HashMap<>();
        operator.put("userid", "10005");
        operator.put("name", "赵敏");
        operator.put("mobile", "13900004444");
        // dept is stored as a long, 1L.
        operator.put("dept", 1L);
        // The row is added before login so the picker can list it.
        backend.table("users").add(operator);
        login("10003", "wq888888");
        OnLineOrderActivity activity = openOnlineOrders();
        ListView waiting = tabList(activity, 1);
        waitFor(() -> texts(waiting, R.id.ss_shop_name).size() == 2);
        row(waiting, 0).findViewById(R.id.iolo_appoint).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectOrderUserActivity.class.getName(), pick.getComponent().getClassName());
        // The picker gets the order's id 1 as the extra "order".
        assertEquals("1", pick.getStringExtra("order"));

        SelectOrderUserActivity select = Robolectric.buildActivity(SelectOrderUserActivity.class, pick).setup().get();
        ListView users = select.findViewById(R.id.online_select_order_user_list);
        waitFor(() -> texts(users, R.id.ssi_shop_name).equals(Arrays.asList("赵敏")));
        users.performItemClick(row(users, 0), 0, 0);
        // Picking a user sets result code 800 and puts the chosen id in "user_id".
        assertEquals(800, shadowOf(select).getResultCode());
        assertEquals("10005", shadowOf(select).getResultIntent().getStringExtra("user_id"));

        // Robolectric does not deliver activity results by itself, so the picker's result is
        // handed back to the list by hand before the assignment is confirmed.
        shadowOf(activity).receiveResult(pick, 800, shadowOf(select).getResultIntent());
        confirmDialog();
        waitFor(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10005", order("3019").get("operatorid"));
        assertEquals("赵敏", order("3019").get("operatorname"));
        // Once the order is assigned to someone else, only one waiting row remains.
        waitFor(() -> texts(waiting, R.id.ss_shop_name).equals(Arrays.asList("新华书屋")));
    }
}
