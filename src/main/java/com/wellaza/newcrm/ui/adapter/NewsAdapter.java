package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.InboxFragment;
import com.wellaza.newcrm.ui.fragment.SendFragment;

/**
 * Pages of the message screen: inbox first, then sent, in the order of its two tabs.
 */
public class NewsAdapter extends TabsAdapter {

    public NewsAdapter(FragmentManager fm) {
        // The inbox is at index 0 and sent at 1. The title array matches that order.
        super(fm, new String[]{"收件箱", "发件箱"}, new InboxFragment(), new SendFragment());
    }
}
