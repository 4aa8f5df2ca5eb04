/*
 * Builds and caches the two check-clock tab fragments by position in a static SparseArray. A later
 * call for the same position returns the same instance until removeAll clears the cache.
 */
package com.wellaza.newcrm.factory;

import android.util.SparseArray;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.PunchFragment;
import com.wellaza.newcrm.ui.fragment.StatisticFragment;

public class CheckClockFragmentFactory {

    /**
     * 打卡
     */
    public static final int PUNCH = 0;
    /**
     * 统计
     */
    public static final int STATISTIC = 1;
    /**
     * Static, so the cache is shared by every caller for the life of the process.
     */
    public static SparseArray<BaseFragment> fragments = new SparseArray<>();

    /**
     * After this, the next createFragment call for each position builds a new fragment.
     */
    public static void removeAll() {
        fragments.clear();
    }

    /**
     * PUNCH (0) gives a PunchFragment and STATISTIC (1) gives a StatisticFragment. Any other
     * position leaves baseFragment null, so null is stored and returned.
     */
    public static BaseFragment createFragment(int position) {
        BaseFragment baseFragment = fragments.get(position);
        if (baseFragment == null) {
            switch (position) {
                case PUNCH:
                    baseFragment = new PunchFragment();
                    break;
                case STATISTIC:
                    baseFragment = new StatisticFragment();
                    break;
            }
            // A stored null still reads back as null, so a later call for an unknown position runs
            // the switch again.
            fragments.put(position, baseFragment);
        }
        return baseFragment;
    }
}
