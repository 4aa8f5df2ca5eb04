package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.DrawOrderFragment;
import com.wellaza.newcrm.ui.fragment.WaitedDrawOrderFragment;

/**
 * The draw-order tabs of DrawOrderActivity: orders still to be drawn, then the completed ones.
 */
public class DrawOrderAdapter extends TabsAdapter {

    public DrawOrderAdapter(FragmentManager fm) {
        // Index 0 holds the pending list and index 1 the completed one. The titles follow the same
        // order.
        super(fm, new String[]{"待撤店", "已撤店"}, new WaitedDrawOrderFragment(), new DrawOrderFragment());
    }
}
