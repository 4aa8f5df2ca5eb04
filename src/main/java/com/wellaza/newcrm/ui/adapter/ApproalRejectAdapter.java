/*
 * Supplies TabsAdapter with three titles and three fragments, paired by position.
 */
package com.wellaza.newcrm.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.wellaza.newcrm.ui.fragment.ApproaledRejectActivityFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledRejectBundsFragment;
import com.wellaza.newcrm.ui.fragment.ApproaledRejectMaterialsFragment;

/**
 * The tabs of the rejection records: rejected activities, funds and materials.
 */
public class ApproalRejectAdapter extends TabsAdapter {

    public ApproalRejectAdapter(FragmentManager fm) {
        // Index 0 is activities, 1 is funds and 2 is materials; titles and fragments must stay in
        // matching order.
        super(fm, new String[]{"活动", "经费", "物料"},
                new ApproaledRejectActivityFragment(), new ApproaledRejectBundsFragment(), new ApproaledRejectMaterialsFragment());
    }
}
