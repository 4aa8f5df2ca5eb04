/*
 * Drives the single-shop activity screens under Robolectric against a BackendStub, then checks
 * both what the screens show and the rows the stub's tables hold. Before each test a stub is
 * started and user 10001 logs in. Each test builds the screens it needs with
 * Robolectric.buildActivity and hands results between them itself with receiveResult, because
 * separately built activities are not linked. Lists fill in after a screen is built, so checks
 * wait through ActivityMgrSteps.await, and input goes through the steps' tap, confirm, row, rows
 * and pickDate helpers.
 */
package com.wellaza.newcrm.activitymgr;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.ui.activity.ActiviyManagerActivity;
import com.wellaza.newcrm.ui.activity.EditActivityActivity;
import com.wellaza.newcrm.ui.activity.FavorableTypeActivity;
import com.wellaza.newcrm.ui.activity.NewActivityActivity;
import com.wellaza.newcrm.ui.activity.SelectSignShopActivity;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.ItemFavorableView;
import com.wellaza.newcrm.widget.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.wellaza.newcrm.activitymgr.ActivityMgrSteps.confirm;
import static com.wellaza.newcrm.activitymgr.ActivityMgrSteps.pickDate;
import static com.wellaza.newcrm.activitymgr.ActivityMgrSteps.row;
import static com.wellaza.newcrm.activitymgr.ActivityMgrSteps.rows;
import static com.wellaza.newcrm.activitymgr.ActivityMgrSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    /**
     * Assigned anew in start() and stopped in stop(), once for every test.
     */
    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.startBackend();
        // Every test here acts as this user, so the tab counts and seeded orders asserted below
        // are the ones this user sees.
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The seeded counts are 15 on the first unsubmitted page, 3 submitted and 1 rejected. The
     * later steps reuse the unsubmitted tab to check load-more, refresh and a failing page.
     */
    @Test
    public void tabsListTheUsersOrdersWithRefreshAndLoadMore() throws Exception {
        ActiviyManagerActivity activity = Robolectric.buildActivity(ActiviyManagerActivity.class).setup().get();
        ListView unsubmitted = activity.findViewById(R.id.acticity_unsubmit_listView);
        ListView submitted = activity.findViewById(R.id.acticity_submit_listView);
        ListView rejected = activity.findViewById(R.id.acticity_manager_listView);
        // All three lists are counted in one wait because each tab loads on its own and any of
        // them may finish last.
        ActivityMgrSteps.await(() -> rows(unsubmitted).size() == 15 && rows(submitted).size() == 3 && rows(rejected).size() == 1);
        assertTrue(rows(rejected).get(0), rows(rejected).get(0).contains("优惠比例过高，请调整"));
        assertTrue(rows(submitted).get(0), rows(submitted).get(0).contains("已审批"));

        unsubmitted.setSelection(unsubmitted.getCount() - 1); // the user scrolls to the end: the next page is appended
        // Going from 15 to 17 means the second page held two more rows and was appended rather
        // than swapped in.
        ActivityMgrSteps.await(() -> rows(unsubmitted).size() == 17);

        // Deleting AO0017 straight from the stub's table changes the data without any screen
        // action, so only the event below can make the list notice.
        backend.table("activityOrders").removeIf(o -> "AO0017".equals(o.get("id")));
        EventHelper.post("activity_refresh"); // what the screens send after a change; reloads page 1
        // The count is back to 15, not 16: the refresh reloads page one only, so the appended
        // second page is dropped.
        ActivityMgrSteps.await(() -> rows(unsubmitted).size() == 15);

        // From here every call to this endpoint throws Refused with 系统繁忙, and the toast asserted
        // below must carry that same message.
        backend.on("activityOrder/queryUnCommitActivitySet", p -> { throw new BackendStub.Refused("系统繁忙"); });
        unsubmitted.setSelection(unsubmitted.getCount() - 1); // a failed next page leaves the footer showing the failure
        // The cast relies on the unsubmitted list being a LoadMoreListView; its footer state, not
        // the row count, shows the failed page.
        ActivityMgrSteps.await(() -> ((LoadMoreListView) unsubmitted).getState() == LoadMoreListView.ERROR);
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }

    /**
     * One pass through the whole create flow: shop picker, rule editor, the form, save, then
     * submit. It ends with checks on the stored order and on the manager's submitted tab.
     */
    @Test
    public void newActivityPicksShopAndRulesThenIsSavedAndSubmitted() throws Exception {
        NewActivityActivity activity = Robolectric.buildActivity(NewActivityActivity.class).setup().get();
        tap(activity.findViewById(R.id.ana_select_shop));
        Intent pickShop = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the very intent the new-activity screen started, so it receives
        // whatever extras that screen put in.
        SelectSignShopActivity shops = Robolectric.buildActivity(SelectSignShopActivity.class, pickShop).setup().get();
        ListView shopList = shops.findViewById(R.id.activity_mgr_shop_listView);
        ActivityMgrSteps.await(() -> rows(shopList).size() == 3); // the signed shops under 浦东新区
        // Index 2 picks the third shop, the one stored as shopid 5003 in the final assertion.
        shopList.performItemClick(row(shopList, 2), 2, 2);
        // Robolectric does not deliver a result between separately built activities, so the
        // picker's code and intent are handed back here by hand.
        shadowOf(activity).receiveResult(pickShop, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("陆家嘴东昌路体彩店", ((TextView) activity.findViewById(R.id.ana_tv_select_shop)).getText().toString());

        tap(activity.findViewById(R.id.ana_l_favorable_type));
        Intent pickType = shadowOf(activity).getNextStartedActivity();
        FavorableTypeActivity types = Robolectric.buildActivity(FavorableTypeActivity.class, pickType).setup().get();
        tap(types.findViewById(R.id.aft_add_odds));
        // Row 0 is the rule that aft_add_odds just added, and its three fields are filled
        // directly.
        ItemFavorableView rule = (ItemFavorableView) row(types.findViewById(R.id.aft_listView), 0);
        rule.mIfvEtMin.setText("8");
        // A max of 3 below a min of 8 is the case the save must refuse.
        rule.mIfvEtMax.setText("3");
        rule.mIfvEtOdds.setText("100");
        tap(types.findViewById(R.id.aft_btn_save));
        assertEquals("最大不能小于最小", ShadowToast.getTextOfLatestToast());
        // Raising max to 12 gives a valid rule from 8 to 12 with ratio 100, which is later stored
        // as the row "8 12 100".
        rule.mIfvEtMax.setText("12");
        tap(types.findViewById(R.id.aft_btn_save));
        confirm();
        shadowOf(activity).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Saving a random-odds rule sets the type label to 随机.
        assertEquals("随机", ((TextView) activity.findViewById(R.id.ana_tv_favorable_type)).getText().toString());

        ((EditText) activity.findViewById(R.id.ana_et_min)).setText("30");
        ((EditText) activity.findViewById(R.id.ana_et_shop_ratio)).setText("40");
        ((EditText) activity.findViewById(R.id.ana_et_count)).setText("3");
        // pickDate takes a one-based month: 2027, 1, 5 is stored as begindate 2027-01-05 00:00:00
        // below.
        pickDate(activity.findViewById(R.id.ana_tv_start_time), 2027, 1, 5);
        pickDate(activity.findViewById(R.id.ana_tv_end_time), 2027, 2, 5);
        tap(activity.findViewById(R.id.button_view));
        // The first confirm answers the save dialog; the second, after 保存成功, answers the offer to
        // submit.
        confirm();
        ActivityMgrSteps.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        confirm(); // 提交活动
        // Waiting on isFinishing shows the submit closed the screen before the 提交成功 toast is
        // checked.
        ActivityMgrSteps.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The newest order is taken as the last row of activityOrders, so this relies on the stub
        // appending new orders at the end.
        Map<String, Object> saved = backend.table("activityOrders").get(backend.table("activityOrders").size() - 1);
        // 5003 is the third shop picked above, 40 is the shop ratio typed in, and billstatus 1 is
        // what an order carries here once submitted.
        assertEquals("5003 1 1 40 2027-01-05 00:00:00", saved.get("shopid") + " " + saved.get("billstatus") + " "
                + saved.get("bentype") + " " + saved.get("buspercent") + " " + saved.get("begindate"));
        assertEquals("8 12 100", rules(saved));
        // A new manager screen is built so that the submitted tab loads fresh: 3 seeded orders
        // plus this one make 4, with the new order at the top.
        ActiviyManagerActivity manager = Robolectric.buildActivity(ActiviyManagerActivity.class).setup().get();
        ListView submitted = manager.findViewById(R.id.acticity_submit_listView);
        ActivityMgrSteps.await(() -> rows(submitted).size() == 4);
        assertTrue(rows(submitted).get(0), rows(submitted).get(0).contains("陆家嘴东昌路体彩店 | 优惠类型：随机"));
    }

    /**
     * Both bad ratios must be refused before any row is written, which the size check at the end
     * proves.
     */
    @Test
    public void newActivityRefusesAShopRatioOver100OrALonePoint() throws Exception {
        // The row count before the attempts, compared at the end to show nothing was saved.
        int seeded = backend.table("activityOrders").size();
        NewActivityActivity activity = Robolectric.buildActivity(NewActivityActivity.class).setup().get();
        tap(activity.findViewById(R.id.ana_select_shop));
        Intent pickShop = shadowOf(activity).getNextStartedActivity();
        // Instead of running the picker, a shop is built by hand and returned with result code 200
        // under the shop_info extra.
        AreaSignShop.ListEntity shop = new AreaSignShop.ListEntity();
        shop.shopid = "5001";
        shop.areaid = "3101";
        shop.shopname = "浦东陆家嘴便利店";
        shadowOf(activity).receiveResult(pickShop, 200, new Intent().putExtra("shop_info", shop));
        ((EditText) activity.findViewById(R.id.ana_et_min)).setText("30");
        ((EditText) activity.findViewById(R.id.ana_et_favorable)).setText("5");
        ((EditText) activity.findViewById(R.id.ana_et_shop_ratio)).setText("120");
        ((EditText) activity.findViewById(R.id.ana_et_count)).setText("3");
        pickDate(activity.findViewById(R.id.ana_tv_start_time), 2027, 1, 5);
        pickDate(activity.findViewById(R.id.ana_tv_end_time), 2027, 2, 5);
        tap(activity.findViewById(R.id.button_view));
        // 120 exceeds the 100 limit, and every other field is valid, so the ratio is the only
        // reason for refusal.
        assertEquals("商家比例不能大于100！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ana_et_shop_ratio)).setText("."); // a decimal field takes a lone point
        tap(activity.findViewById(R.id.button_view));
        // A lone point gets past the decimal input but is not a number, so a second, different
        // message is shown.
        assertEquals("请输入正确的数字！", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, backend.table("activityOrders").size());
    }

    /**
     * Edits the one rejected order, AO0021, then submits it again from the manager's rejected tab.
     */
    @Test
    public void rejectedActivityIsEditedAndSubmittedAgain() throws Exception {
        ActiviyManagerActivity manager = Robolectric.buildActivity(ActiviyManagerActivity.class).setup().get();
        ListView rejected = manager.findViewById(R.id.acticity_manager_listView);
        ActivityMgrSteps.await(() -> rows(rejected).size() == 1);
        // reject_details on the row opens the editor; its intent is taken from the manager and
        // used to build the editor.
        tap(row(rejected, 0).findViewById(R.id.reject_details));
        Intent open = shadowOf(manager).getNextStartedActivity();
        EditActivityActivity edit = Robolectric.buildActivity(EditActivityActivity.class, open).setup().get();
        ListView randomRules = edit.findViewById(R.id.reject_activity_listview);
        // The adapter check runs first, so rows is only asked once the rule list has an adapter.
        // AO0021 has two random rules.
        ActivityMgrSteps.await(() -> randomRules.getAdapter() != null && rows(randomRules).size() == 2);
        assertEquals("浦东世纪大道彩票站", ((TextView) edit.findViewById(R.id.ana_tv_select_shop)).getText().toString());
        EditText ratio = edit.findViewById(R.id.ana_et_shop_ratio);
        ratio.setText("15");
        tap(edit.findViewById(R.id.button_view));
        confirm();
        ActivityMgrSteps.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = backend.first("activityOrders", "id", "AO0021");
        // 15 is the new ratio, and billstatus stays 2 after a plain edit. Then come the two rules,
        // 1 to 5 at 60 and 5 to 10 at 40, as the rules helper joins them.
        assertEquals("15 2 1 5 60 5 10 40", order.get("buspercent") + " " + order.get("billstatus") + " " + rules(order));

        // The manager is still the screen built at the start, and its row 0 is the same order, now
        // submitted from the list.
        tap(row(rejected, 0).findViewById(R.id.activity_reject_submit));
        confirm();
        ActivityMgrSteps.await(() -> !rejected.isShown()); // the reloaded tab is empty: its list gives way to the empty state
        // order is the map fetched before the submit, so this sees billstatus 1 only if that map
        // is the stub's stored row.
        assertEquals(1L, order.get("billstatus"));
    }

    /**
     * Toggles two submitted orders: the stopped AO0019 is started and the running AO0020 is
     * stopped. Each change is checked on the button label and on the stored status.
     */
    @Test
    public void approvedActivityIsEnabledAndDisabled() throws Exception {
        ActiviyManagerActivity manager = Robolectric.buildActivity(ActiviyManagerActivity.class).setup().get();
        ListView submitted = manager.findViewById(R.id.acticity_submit_listView);
        ActivityMgrSteps.await(() -> rows(submitted).size() == 3);
        // newest first: AO0020 running, AO0019 approved but stopped, AO0018 awaiting approval
        assertTrue(rows(submitted).get(2), rows(submitted).get(2).contains("未审批"));
        tap(row(submitted, 1).findViewById(R.id.activity_start_activity)); // 开启活动
        confirm();
        // Success shows as the row's button flipping to 关闭活动; status 1 is then checked in the
        // stub.
        ActivityMgrSteps.await(() -> rows(submitted).get(1).contains("关闭活动"));
        assertEquals(1L, backend.first("activityOrders", "id", "AO0019").get("status"));

        tap(row(submitted, 0).findViewById(R.id.activity_start_activity)); // 关闭活动
        confirm();
        ActivityMgrSteps.await(() -> rows(submitted).get(0).contains("开启活动"));
        // status is held as a Long, hence 0L rather than 0.
        assertEquals(0L, backend.first("activityOrders", "id", "AO0020").get("status"));
    }

    /** An order's random rules as "min max ratio ...". */
    private String rules(Map<String, Object> order) {
        // Joins each random rule of the order as randmin randmax ratio, space-separated, in the
        // order the stub returns them. For example, rules 1,5,60 and 5,10,40 give "1 5 60 5 10
        // 40", and an order with no rules gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> r : backend.rows("activityOrderRandoms", "orderid", order.get("id"))) {
            // The separator is added only once something is already in the builder, so there is no
            // leading space.
            sb.append(sb.length() > 0 ? " " : "").append(r.get("randmin")).append(' ').append(r.get("randmax")).append(' ').append(r.get("ratio"));
        }
        return sb.toString();
    }
}
