package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.ShopOffLineFragment;
import com.wellaza.newcrm.ui.fragment.ShopOnLineFragment;

/**
 * The two pages of the shop monitor: online shops, then offline shops. The screen replaces the tab
 * titles with ones carrying the counts.
 */
public class ShopMonitorAdapter extends TabsAdapter {

    public ShopMonitorAdapter(FragmentManager fm) {
        super(fm, new String[]{"在线", "离线"}, new ShopOnLineFragment(), new ShopOffLineFragment());
    }

    /**
     * Swaps the whole title array. It must keep two entries, online then offline, because
     * getPageTitle reads it by page index.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
