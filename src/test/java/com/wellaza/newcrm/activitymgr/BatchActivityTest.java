/*
 * Tests the batch activity screens under Robolectric against a BackendStub: the three-tab manager,
 * creating a batch with a target area, the target picker, and editing then submitting an
 * unsubmitted batch. Before each test a stub is started, user 10001 logs in and the manager is
 * built, so every test can read the tabs through tab(). Results between screens are handed back by
 * hand with receiveResult, and the stub's tables are read to check what was stored.
 */
package com.wellaza.newcrm.activitymgr;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.BatchActivityManagerActivity;
import com.wellaza.newcrm.ui.activity.EditBatchActivityActivity;
import com.wellaza.newcrm.ui.activity.NewBatchActivityActivity;
import com.wellaza.newcrm.ui.activity.ObjectTypeActivity;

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
public class BatchActivityTest {

    private BackendStub backend;
    /**
     * Built in start(), so the tabs already exist when a test's first line runs.
     */
    private BatchActivityManagerActivity manager;

    @Before
    public void start() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.login("10001", "zw123456");
        manager = Robolectric.buildActivity(BatchActivityManagerActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The list of a tab: 0 unsubmitted, 1 submitted, 2 rejected. */
    private ListView tab(int index) {
        // Reads the list out of the fragment that the pager's adapter returns for the index.
        // getView() gives a view only if that fragment is the one already attached, so this
        // depends on getItem handing back live pages.
        ViewPager pager = manager.findViewById(R.id.batch_activity_manager_viewPager);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.batch_acticity_manager_listView);
    }

    /**
     * The seeded counts are 2 unsubmitted, 2 submitted and 1 rejected, and each tab's first row is
     * matched on its leading words.
     */
    @Test
    public void threeTabsListTheBatchActivitiesByState() throws Exception {
        ActivityMgrSteps.await(() -> rows(tab(0)).size() == 2 && rows(tab(1)).size() == 2 && rows(tab(2)).size() == 1);
        assertTrue(rows(tab(0)).get(0), rows(tab(0)).get(0).startsWith("陆家嘴门店周末活动 | 目标类型：店铺"));
        assertTrue(rows(tab(1)).get(0), rows(tab(1)).get(0).startsWith("新用户专享"));
        assertTrue(rows(tab(2)).get(0), rows(tab(2)).get(0).contains("春节促销"));
    }

    /**
     * First tries to save without a target to get the empty-target refusal, then picks 浦东新区 and
     * saves and submits.
     */
    @Test
    public void newBatchActivityTargetsAnAreaAndIsSavedAndSubmitted() throws Exception {
        tap(manager.findViewById(R.id.button_view));
        NewBatchActivityActivity activity = Robolectric.buildActivity(NewBatchActivityActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.activity_topic)).setText("浦东迎新活动");
        ((EditText) activity.findViewById(R.id.ana_et_min)).setText("40");
        ((EditText) activity.findViewById(R.id.ana_et_favorable)).setText("6");
        ((EditText) activity.findViewById(R.id.ana_et_shop_ratio)).setText("25");
        ((EditText) activity.findViewById(R.id.ana_et_count)).setText("2");
        pickDate(activity.findViewById(R.id.ana_tv_start_time), 2027, 1, 1);
        pickDate(activity.findViewById(R.id.ana_tv_end_time), 2027, 1, 31);
        tap(activity.findViewById(R.id.button_view));
        // Every other field is filled, so the missing target alone triggers this message.
        assertEquals("活动目标不能为空！", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.add_activity_object));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ObjectTypeActivity areas = Robolectric.buildActivity(ObjectTypeActivity.class, pick).setup().get();
        ListView areaList = areas.findViewById(R.id.area_listview);
        // This user sees two top-level areas. The adapter check comes first, so rows is not asked
        // about a list without one.
        ActivityMgrSteps.await(() -> areaList.getAdapter() != null && rows(areaList).size() == 2);
        // subordinate on row 0 shows that area's districts in the same list, which is why the next
        // wait checks the first row's text as well as the count.
        tap(row(areaList, 0).findViewById(R.id.subordinate)); // 上海市's districts
        ActivityMgrSteps.await(() -> rows(areaList).size() == 2 && rows(areaList).get(0).startsWith("浦东新区"));
        // Clicking row 0 of the districts picks 浦东新区 as the picker's result.
        areaList.performItemClick(row(areaList, 0), 0, 0);
        shadowOf(activity).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("浦东新区", ((TextView) activity.findViewById(R.id.area_tv)).getText().toString());

        tap(activity.findViewById(R.id.button_view));
        confirm();
        ActivityMgrSteps.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        confirm(); // 提交活动
        ActivityMgrSteps.await(activity::isFinishing);
        // Looked up by the topic typed above rather than by id.
        Map<String, Object> saved = backend.first("batchActivities", "topicname", "浦东迎新活动");
        // 1 is billstatus after submit, 1 is the objtype stored with an area target here, 6 is the
        // favorable amount typed in, and the begin date comes from pickDate 2027, 1, 1.
        assertEquals("1 1 6 2027-01-01 00:00:00", saved.get("billstatus") + " " + saved.get("objtype") + " "
                + saved.get("benamount") + " " + saved.get("begindate"));
        // The area target is stored in its own table, joined to the batch through batchid.
        assertEquals("浦东新区", backend.first("batchActivityTargets", "batchid", saved.get("id")).get("objname"));
        // The submitted tab grows from 2 to 3 as the new batch arrives.
        ActivityMgrSteps.await(() -> rows(tab(1)).size() == 3);
    }

    /**
     * User 10002 logs in before the picker is built, so the picker loads that user's areas: one
     * 文三路商圈 entry and a one-item title path.
     */
    @Test
    public void aUserWhoLeadsNoAreaPicksTargetsBelowTheirOwnArea() throws Exception {
        TestSupport.login("10002", "lina2024");
        // Built with no intent, so the picker runs without an object extra, unlike the shop search
        // below, which passes object 0.
        ObjectTypeActivity areas = Robolectric.buildActivity(ObjectTypeActivity.class).setup().get();
        ListView areaList = areas.findViewById(R.id.area_listview);
        ActivityMgrSteps.await(() -> areaList.getAdapter() != null && rows(areaList).size() == 1);
        assertTrue(rows(areaList).get(0), rows(areaList).get(0).startsWith("文三路商圈"));
        assertEquals(1, ((RecyclerView) areas.findViewById(R.id.rc_tittle)).getAdapter().getItemCount()); // 我的管辖区域
    }

    /**
     * With object 0 the picker shows the shop search, and tapping search_clear must empty the
     * typed text.
     */
    @Test
    public void theClearIconEmptiesTheShopSearch() throws Exception {
        ObjectTypeActivity shops = Robolectric.buildActivity(ObjectTypeActivity.class, new Intent().putExtra("object", 0)).setup().get();
        EditText search = shops.findViewById(R.id.search_text);
        search.setText("面馆");
        tap(shops.findViewById(R.id.search_clear));
        assertEquals("", search.getText().toString());
    }

    /**
     * Edits the first unsubmitted batch, BA0002, to a favorable amount of 12. Along the way it
     * checks that an empty picker result and an empty count field change nothing, then submits the
     * batch from the tab.
     */
    @Test
    public void unsubmittedBatchActivityIsEditedAndSubmitted() throws Exception {
        ActivityMgrSteps.await(() -> rows(tab(0)).size() == 2);
        tap(row(tab(0), 0).findViewById(R.id.activity_reject_item_tv)); // 陆家嘴门店周末活动
        EditBatchActivityActivity edit = Robolectric.buildActivity(EditBatchActivityActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ListView shops = edit.findViewById(R.id.object_listview);
        ActivityMgrSteps.await(() -> rows(shops).size() == 2);
        assertEquals("陆家嘴门店周末活动", ((TextView) edit.findViewById(R.id.activity_topic)).getText().toString());
        tap(edit.findViewById(R.id.add_activity_object)); // the shop picker is saved with nothing picked
        Intent pick = shadowOf(edit).getNextStartedActivity();
        ObjectTypeActivity picker = Robolectric.buildActivity(ObjectTypeActivity.class, pick).setup().get();
        tap(picker.findViewById(R.id.ana_save));
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returning from a picker saved with nothing chosen keeps both existing targets rather
        // than clearing them.
        assertEquals(2, rows(shops).size());
        EditText count = edit.findViewById(R.id.ana_et_count);
        // The per-day count is kept so it can be put back after the empty-field check.
        String perDay = count.getText().toString();
        count.setText("");
        tap(edit.findViewById(R.id.button_view));
        // An empty count alone is enough for the incomplete-form message.
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());
        count.setText(perDay);
        ((EditText) edit.findViewById(R.id.ana_et_favorable)).setText("12");
        tap(edit.findViewById(R.id.button_view));
        confirm();
        ActivityMgrSteps.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> batch = backend.first("batchActivities", "id", "BA0002");
        // 12 is the amount typed above, held as a Long, and the two targets are still there after
        // the save.
        assertEquals(12L, batch.get("benamount"));
        assertEquals(2, backend.rows("batchActivityTargets", "batchid", "BA0002").size());

        // Waits for tab 0 to show both rows again before taking row 0 to submit it.
        ActivityMgrSteps.await(() -> rows(tab(0)).size() == 2);
        tap(row(tab(0), 0).findViewById(R.id.activity_reject_submit));
        confirm();
        // Submitting moves the batch across tabs: unsubmitted goes from 2 to 1 and submitted from
        // 2 to 3.
        ActivityMgrSteps.await(() -> rows(tab(0)).size() == 1 && rows(tab(1)).size() == 3);
        // batch is the map fetched earlier, so billstatus 1 shows here only if that map is the
        // stub's stored row.
        assertEquals(1L, batch.get("billstatus"));
    }
}
