package com.wellaza.newcrm.activitymgr;

import android.widget.ListView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.ActiviyManagerActivity;
import com.wellaza.newcrm.utils.EventHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.activitymgr.ActivityMgrSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = TestSupport.startBackend();
        ActivityMgrSteps.login("10001", "zw123456");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void tabsListTheUsersOrdersWithRefreshAndLoadMore() throws Exception {
        ActiviyManagerActivity activity = Robolectric.buildActivity(ActiviyManagerActivity.class).setup().get();
        ListView unsubmitted = activity.findViewById(R.id.acticity_unsubmit_listView);
        ListView submitted = activity.findViewById(R.id.acticity_submit_listView);
        ListView rejected = activity.findViewById(R.id.acticity_manager_listView);
        ActivityMgrSteps.await(() -> rows(unsubmitted).size() == 15 && rows(submitted).size() == 3 && rows(rejected).size() == 1);
        assertTrue(rows(rejected).get(0), rows(rejected).get(0).contains("优惠比例过高，请调整"));
        assertTrue(rows(submitted).get(0), rows(submitted).get(0).contains("已审批"));

        unsubmitted.setSelection(unsubmitted.getCount() - 1); // the user scrolls to the end: the next page is appended
        ActivityMgrSteps.await(() -> rows(unsubmitted).size() == 17);

        backend.table("activityOrders").removeIf(o -> "AO0017".equals(o.get("id")));
        EventHelper.post("activity_refresh"); // what the screens send after a change; reloads page 1
        ActivityMgrSteps.await(() -> rows(unsubmitted).size() == 15);
    }
}
