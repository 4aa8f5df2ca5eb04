/*
 * Tests the approval screens under Robolectric against a BackendStub. It covers which tabs a
 * user's position and role type open, approving and rejecting activities, batch activities, work
 * orders and draw orders, and agreeing to a missed-punch request. Users get a position and role
 * type in the stub's users table before logging in. Screens are built through launch(), which
 * keeps each controller so tearDown can close them, and lists are read through row, rows and
 * texts, which flatten a row's visible labels into one string. Results move between screens by
 * hand with receiveResult, and outcomes are checked both in toasts and in the stub's tables.
 */
package com.wellaza.newcrm.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.activity.ApproalRejectActivity;
import com.wellaza.newcrm.ui.activity.ApproaledBatchActivityDetails;
import com.wellaza.newcrm.ui.activity.ApprovalManagerActivity;
import com.wellaza.newcrm.ui.activity.ImageActivity;
import com.wellaza.newcrm.ui.activity.OneApproaledActivity;
import com.wellaza.newcrm.ui.activity.OneRejectedActivity;
import com.wellaza.newcrm.ui.activity.SelectOrderUserActivity;
import com.wellaza.newcrm.utils.RxUtil;
import com.wellaza.newcrm.widget.MainViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.TestSupport.login;
import static com.wellaza.newcrm.backend.BackendStub.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    private BackendStub backend;
    /**
     * Every activity built by launch() is recorded here so that tearDown can pause, stop and
     * destroy it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // The screens are closed before backend.stop(), so the stub outlives every screen built on
        // it.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        backend.stop();
    }

    // Position 1 with role type 1 gets all five tabs, each listing what waits in the user's area;
    // position 0 with role type 1 gets the work-order and absence tabs only.
    @Test
    public void tabsFollowPositionAndRoleAndListWhatWaits() throws Exception {
        login("10004", "cg123456"); // seeded with position 1 and role type 1
        ApprovalManagerActivity activity = launch(ApprovalManagerActivity.class, null);
        // Tab titles in pager order. The index passed to list() depends on this order, so work
        // orders are tab 2 here but tab 0 for a position-0 user.
        assertEquals(Arrays.asList("活动", "批量活动", "工单", "撤店工单", "补卡申请"), titles(activity));
        // Each list comes from the fragment the pager instantiates for that tab. Some tabs share a
        // list id, so the tab index is what tells them apart.
        ListView activities = list(activity, 0, R.id.approal_listView);
        ListView batches = list(activity, 1, R.id.batch_acticity_manager_listView);
        ListView orders = list(activity, 2, R.id.approal_order_listView);
        ListView draws = list(activity, 3, R.id.approal_order_listView);
        ListView absents = list(activity, 4, R.id.approal_listView);
        // The counts per tab are 3 activities, 2 batches, 2 work orders, 2 draw orders and 1
        // absence, all waited for in one condition.
        TestSupport.await(() -> rows(activities).size() == 3 && rows(batches).size() == 2 && rows(orders).size() == 2
                && rows(draws).size() == 2 && rows(absents).size() == 1);
        // texts joins labels with no separator, so the shop name and its address run straight into
        // each other before the newline.
        assertTrue(rows(activities).get(0), rows(activities).get(0).startsWith("西湖文二路彩票站杭州市西湖区中山路18号\n用户类型：  新用户"));
        assertTrue(rows(batches).get(1), rows(batches).get(1).contains("黄龙随机红包"));
        assertTrue(rows(orders).get(0), rows(orders).get(0).contains("西湖古荡彩票店"));
        assertTrue(rows(draws).get(0), rows(draws).get(0).contains("松木场彩票站"));
        assertTrue(rows(absents).get(0), rows(absents).get(0).contains("补卡原因：拜访客户，未能按时打卡"));

        // The same user can be given a new position: with position 0 and role type 1 only the
        // three later tabs remain.
        loginAs("10002", "lina2024", 0, 1);
        assertEquals(Arrays.asList("工单", "撤店工单", "补卡申请"), titles(launch(ApprovalManagerActivity.class, null)));
    }

    // Approve one activity, reject another with a reason (an empty one is refused), then find it
    // in the rejection records and open it.
    @Test
    public void approveAndRejectActivityThenSeeTheRejection() throws Exception {
        // Position 1 here lets this user act on activities: AP0001 is agreed and AP0002 rejected.
        loginAs("10002", "lina2024", 1, 1);
        OneApproaledActivity one = launch(OneApproaledActivity.class, new Intent().putExtra("approal_activity_id", "AP0001"));
        TestSupport.await(() -> "西湖文二路彩票站".equals(text(one, R.id.shop_name)));
        // 5 is AP0001's bet amount, shown once its details load.
        assertEquals("5", text(one, R.id.bet_money));
        one.findViewById(R.id.agree_commit).performClick();
        confirm();
        TestSupport.await(() -> "通过成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The stored value is compared through str as text: 3 after this approval, and 2 after the
        // rejection below.
        assertEquals("3", str(backend.first("activityOrders", "id", "AP0001").get("billstatus")));

        OneApproaledActivity two = launch(OneApproaledActivity.class, new Intent().putExtra("approal_activity_id", "AP0002"));
        TestSupport.await(() -> "黄龙体彩店".equals(text(two, R.id.shop_name)));
        two.findViewById(R.id.reject_commit).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        // Pressing the dialog's button before a reason is typed must be refused with the
        // empty-reason toast.
        reject.findViewById(R.id.dialog_reject_button).performClick();
        assertEquals("驳回原因不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) reject.findViewById(R.id.reject_memo)).setText("优惠力度过大");
        reject.findViewById(R.id.dialog_reject_button).performClick();
        // With a reason filled in, the dialog's button leads to a confirmation, which confirm()
        // answers.
        confirm();
        TestSupport.await(() -> "驳回成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", str(backend.first("activityOrders", "id", "AP0002").get("billstatus")));

        // The first stored rejection is the template. Each copy is a new LinkedHashMap, so the 16
        // rows are separate maps.
        Map<String, Object> rejection = backend.table("approvalRejects").get(0);
        for (int i = 0; i < 15; i++) backend.table("approvalRejects").add(new LinkedHashMap<>(rejection)); // two pages of records
        ApproalRejectActivity records = launch(ApproalRejectActivity.class, null);
        ListView rejected = records.findViewById(R.id.reject_listView);
        // The 16 records split into a first page of 15, then one more after scrolling.
        TestSupport.await(() -> rows(rejected).size() == 15);
        rejected.setSelection(rejected.getCount() - 1); // the next page is added below the first
        TestSupport.await(() -> rows(rejected).size() == 16);
        // The top row belongs to 黄龙体彩店, the shop rejected above.
        assertTrue(rows(rejected).get(0), rows(rejected).get(0).startsWith("黄龙体彩店"));
        // approal_item_tv opens the record; the started intent is checked for its target class and
        // then used to build that screen.
        row(rejected, 0).findViewById(R.id.approal_item_tv).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(OneRejectedActivity.class.getName(), open.getComponent().getClassName());
        OneRejectedActivity shown = launch(OneRejectedActivity.class, open);
        // The reason typed into the reject dialog comes back on the record screen.
        TestSupport.await(() -> text(shown, R.id.reject_reason).contains("优惠力度过大"));
        assertEquals("黄龙体彩店", text(shown, R.id.shop_name));
    }

    // Approve one batch activity and reject another with a reason.
    @Test
    public void approveAndRejectBatchActivities() throws Exception {
        // The same approve-then-reject pattern as for activities, using BP0001 and BP0002 under
        // the approaledbatchActivity extra.
        loginAs("10002", "lina2024", 1, 1);
        ApproaledBatchActivityDetails first = launch(ApproaledBatchActivityDetails.class, new Intent().putExtra("approaledbatchActivity", "BP0001"));
        TestSupport.await(() -> "西湖春节立减".equals(text(first, R.id.activity_topic)));
        first.findViewById(R.id.agree_commit).performClick();
        confirm();
        TestSupport.await(() -> "通过成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", str(backend.first("batchActivities", "id", "BP0001").get("billstatus")));

        ApproaledBatchActivityDetails second = launch(ApproaledBatchActivityDetails.class, new Intent().putExtra("approaledbatchActivity", "BP0002"));
        TestSupport.await(() -> "黄龙随机红包".equals(text(second, R.id.activity_topic)));
        second.findViewById(R.id.reject_commit).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        ((TextView) reject.findViewById(R.id.reject_memo)).setText("目标区域过大");
        reject.findViewById(R.id.dialog_reject_button).performClick();
        confirm();
        TestSupport.await(() -> "驳回成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> b = backend.first("batchActivities", "id", "BP0002");
        assertEquals("2", str(b.get("billstatus")));
        // The rejection reason is stored on the batch row itself as memo.
        assertEquals("目标区域过大", b.get("memo"));
    }

    // Approve a work order (to the default worker), reject another, and open an order's photo.
    @Test
    public void approveAndRejectWorkOrdersAndViewPhoto() throws Exception {
        // Position 0 leaves 工单 as tab 0, hence index 0 below.
        loginAs("10002", "lina2024", 0, 1);
        ApprovalManagerActivity activity = launch(ApprovalManagerActivity.class, null);
        ListView orders = list(activity, 0, R.id.approal_order_listView);
        // Waiting for the rows is not enough: the agree dialog needs the loaded worker list, so
        // the wait also needs one worker in it.
        TestSupport.await(() -> rows(orders).size() == 2 && workers(activity, 0).size() == 1);

        row(orders, 0).findViewById(R.id.image_identity).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // The photo URL is the stub's base URL plus the seeded identity path, so the image screen
        // loads from the stub.
        assertEquals(backend.url() + "sign/workorder/identity/seed.png", image.getStringExtra("image_url"));
        // try-with-resources closes the stream. Reading only the first byte is enough, since every
        // PNG begins with 0x89.
        try (InputStream photo = new URL(image.getStringExtra("image_url")).openStream()) {
            assertEquals(0x89, photo.read()); // a PNG that the stand-in serves
        }
        assertTrue(rows(orders).get(0), rows(orders).get(0).contains("市场人员：   王强\n市场电话：   13700001111"));

        row(orders, 0).findViewById(R.id.agree_btn).performClick();
        // With a single worker the dialog names 王强 as the default, who is stored as operator 10003
        // below.
        assertEquals("运维派工：  王强", text(ShadowDialog.getLatestDialog(), R.id.xz_list_tv));
        confirm();
        // The agreed order leaves the list, going from 2 rows to 1, which the wait checks along
        // with the toast.
        TestSupport.await(() -> "同意成功！".equals(ShadowToast.getTextOfLatestToast()) && rows(orders).size() == 1);
        Map<String, Object> agreed = backend.first("online_orders", "shopid", "6101");
        // isonline 1 and operatorid 10003 record the approval and the default worker for shop
        // 6101.
        assertEquals("1", agreed.get("isonline"));
        assertEquals("10003", agreed.get("operatorid"));

        // The remaining order, now row 0, is rejected, and shop 6102 then holds isonline 0.
        row(orders, 0).findViewById(R.id.reject_btn).performClick();
        confirm();
        TestSupport.await(() -> "驳回成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", backend.first("online_orders", "shopid", "6102").get("isonline"));
    }

    // Approve a draw order, assigning it to a worker picked on the worker list.
    @Test
    public void approveDrawOrderToPickedWorker() throws Exception {
        // Giving user 10001 dept 1 adds a second assignable worker, so the list holds 2 and the
        // picker has a choice.
        backend.first("users", "userid", "10001").put("dept", 1L); // a second worker to choose from
        loginAs("10002", "lina2024", 0, 1);
        ApprovalManagerActivity activity = launch(ApprovalManagerActivity.class, null);
        // For a position-0 user, tab 1 is 撤店工单.
        ListView draws = list(activity, 1, R.id.approal_order_listView);
        TestSupport.await(() -> rows(draws).size() == 2 && workers(activity, 1).size() == 2);
        row(draws, 0).findViewById(R.id.agree_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // xz_list opens the worker picker for a result, so its intent is taken with
        // getNextStartedActivityForResult.
        dialog.findViewById(R.id.xz_list).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectOrderUserActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectOrderUserActivity select = launch(SelectOrderUserActivity.class, pick.intent);
        ListView workers = select.findViewById(R.id.online_select_order_user_list);
        TestSupport.await(() -> rows(workers).size() == 2);
        // Row 1 is 王强, with his current workload after the name.
        assertTrue(rows(workers).get(1), rows(workers).get(1).startsWith("王强（当前工作量："));
        workers.performItemClick(row(workers, 1), 1, 1);
        // 800 is the result code the picker sets on a pick, and it is passed back unchanged to the
        // approval screen.
        assertEquals(800, shadowOf(select).getResultCode());
        shadowOf(activity).receiveResult(pick.intent, 800, shadowOf(select).getResultIntent());
        // After a pick, the label shows the bare name, without the 运维派工 prefix the default
        // carries.
        assertEquals("王强", text(dialog, R.id.xz_list_tv));

        dialog.findViewById(R.id.ddf_right).performClick();
        TestSupport.await(() -> "同意成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.first("drawOrders", "orderid", "DO0001");
        assertEquals("1", order.get("progress"));
        // progress 1 marks the approval, and operateid 10003 is 王强, the picked worker.
        assertEquals("10003", order.get("operateid"));

        // The next order, approved without a pick, goes to the default worker that its dialog names.
        TestSupport.await(() -> rows(draws).size() == 1);
        row(draws, 0).findViewById(R.id.agree_order).performClick();
        // With two workers the default named here is 张伟, stored below as 10001.
        assertEquals("运维派工：  张伟", text(ShadowDialog.getLatestDialog(), R.id.xz_list_tv));
        confirm();
        // The wait polls the stub directly, since this approval is checked by its stored progress
        // rather than by a toast.
        TestSupport.await(() -> "1".equals(backend.first("drawOrders", "orderid", "DO0002").get("progress")));
        assertEquals("10001", backend.first("drawOrders", "orderid", "DO0002").get("operateid"));
    }

    // An employee submits a missed punch naming the approver; the approver agrees to it.
    @Test
    public void approveSubmittedAbsenceRequest() throws Exception {
        // The request is sent as employee 10001 straight through HttpRequest rather than through a
        // screen.
        login("10001", "zw123456");
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("userId", "10001");
        request.put("id", "1");
        request.put("memo", "系统故障未打卡");
        // users names the approver, 10002, who logs in next.
        request.put("users", "10002");
        // A one-element array lets the anonymous subscriber store the response, since a captured
        // local must be effectively final.
        Response[] sent = new Response[1];
        HttpRequest.getInstance().submitAbsentRecord(request).compose(RxUtil.<Response>rxSchedulerHelper(0))
                .subscribe(new HttpSubscriber<Response>() {
                    @Override
                    protected void onError(ApiHttpException e) {
                        // An error becomes an AssertionError, so a refused submit does not pass
                        // quietly.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onNext(Response r) {
                        sent[0] = r;
                    }
                });
        TestSupport.await(() -> sent[0] != null);

        loginAs("10002", "lina2024", 1, 1);
        ApprovalManagerActivity activity = launch(ApprovalManagerActivity.class, null);
        ListView absents = list(activity, 4, R.id.approal_listView);
        // The new request joins the one seeded absence, so the tab shows 2 rows and the new one is
        // row 1.
        TestSupport.await(() -> rows(absents).size() == 2);
        assertTrue(rows(absents).get(1), rows(absents).get(1).contains("补卡原因：系统故障未打卡"));
        row(absents, 1).findViewById(R.id.agree_btn).performClick();
        confirm();
        // Agreeing removes that row, leaving 1, and the approver's record for absence 1 then holds
        // t_status 4.
        TestSupport.await(() -> rows(absents).size() == 1);
        assertEquals("4", str(backend.first("absentApprovers", "absentId", "1").get("t_status")));
    }

    /**
     * Presses ddf_right on the latest dialog, so each caller must invoke it right after the action
     * that opened its dialog.
     */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
    }

    /**
     * Reads the page titles straight from the pager's adapter, in tab order.
     */
    private static List<String> titles(ApprovalManagerActivity activity) {
        MainViewPager pager = activity.findViewById(R.id.approal_manager_viewPager);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) out.add(pager.getAdapter().getPageTitle(i).toString());
        return out;
    }

    /**
     * instantiateItem gives the fragment for the tab, and its view is searched for the list id,
     * which differs by tab type.
     */
    private static ListView list(ApprovalManagerActivity activity, int tab, int id) {
        MainViewPager pager = activity.findViewById(R.id.approal_manager_viewPager);
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(id);
    }

    /** The assignable workers a work-order tab has loaded (its agree dialog needs them). */
    private static List<?> workers(ApprovalManagerActivity activity, int tab) {
        // Reads the fragment's private mInfo field by reflection. A missing field becomes an
        // AssertionError, so the test fails plainly.
        MainViewPager pager = activity.findViewById(R.id.approal_manager_viewPager);
        Object fragment = pager.getAdapter().instantiateItem(pager, tab);
        try {
            java.lang.reflect.Field f = fragment.getClass().getDeclaredField("mInfo");
            f.setAccessible(true);
            return (List<?>) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Passing null as the convert view makes the adapter build a new view for item i rather than
     * hand back a row on screen, so clicks go to that view's own listeners.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The data rows' texts (the load-more footer is not counted). */
    private static List<String> rows(ListView list) {
        // A missing adapter gives an empty list, so waits can poll before a tab has loaded. Footer
        // views are subtracted because they sit after the data rows: 15 rows plus a load-more
        // footer give 16 adapter items but 15 texts.
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /**
     * A TextView adds its text only when it is visible and not the 详情 label. Any other ViewGroup
     * adds its children's texts depth-first, with nothing between them.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE && !"详情".equals(((TextView) v).getText().toString()) ? ((TextView) v).getText().toString() : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * setup() takes the activity through create, start and resume, and the controller is kept so
     * that tearDown can end it.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * There are two overloads because Activity and Dialog each have their own findViewById.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Gives a seeded user the position and role type, then logs them in. */
    private void loginAs(String userId, String password, long position, long roletype) throws InterruptedException {
        // The stub's users row is edited before login, so any user data the login fetches already
        // carries the new position and role type.
        Map<String, Object> u = backend.first("users", "userid", userId);
        u.put("position", position);
        u.put("roletype", roletype);
        login(userId, password);
    }

    /** Logs in as the login screen does: the server's user saved on the device. */
}
