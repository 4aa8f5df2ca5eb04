package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.BatchActivityRejectedFragment;
import com.wellaza.newcrm.ui.fragment.BatchActivitySubmitedFragment;
import com.wellaza.newcrm.ui.fragment.BatchActivityUnSubmitedFragment;

/**
 * Tabs of the batch activity manager: unsubmitted, submitted and rejected, titles and fragments in the same order.
 */
public class BatchActivityManagerAdapter extends TabsAdapter {

    /**
     * The same three states as ActivityManagerAdapter, but with batch fragments. Titles and
     * fragments must stay in matching order.
     */
    public BatchActivityManagerAdapter(FragmentManager fm) {
        super(fm, new String[]{"未提交", "已提交", "已驳回"},
                new BatchActivityUnSubmitedFragment(), new BatchActivitySubmitedFragment(), new BatchActivityRejectedFragment());
    }
}
