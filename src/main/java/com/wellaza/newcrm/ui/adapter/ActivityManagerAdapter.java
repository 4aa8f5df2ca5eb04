package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.ActivityRejectedFragment;
import com.wellaza.newcrm.ui.fragment.ActivitySubmitedFragment;
import com.wellaza.newcrm.ui.fragment.ActivityUnSubmitedFragment;

/**
 * Tabs of the activity manager: unsubmitted, submitted and rejected, titles and fragments in the same order.
 */
public class ActivityManagerAdapter extends TabsAdapter {

    /**
     * Titles and fragments are paired by index, so a new tab needs a title and a fragment at the
     * same position.
     */
    public ActivityManagerAdapter(FragmentManager fm) {
        super(fm, new String[]{"未提交", "已提交", "已驳回"},
                new ActivityUnSubmitedFragment(), new ActivitySubmitedFragment(), new ActivityRejectedFragment());
    }
}
