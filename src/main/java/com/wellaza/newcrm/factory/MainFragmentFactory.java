/*
 * Builds and caches the three main tab fragments by position in a static SparseArray.
 * createFragment creates each fragment once and then hands back the cached one. removeAll empties
 * the cache so later calls create fresh instances.
 */
package com.wellaza.newcrm.factory;

import android.util.SparseArray;

import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.ui.fragment.ManageFragment;
import com.wellaza.newcrm.ui.fragment.MyFragment;
import com.wellaza.newcrm.ui.fragment.WorkFragment;

public class MainFragmentFactory {

    /***
     * 工作页
     */
    public static final int WORK = 0;
    /*** 管理员页
     */
    public static final int MANAGE = 1;
    /***
     * 我的页面
     */
    public static final int ME = 2;
    /**
     * Static cache shared across the process; entries stay until removeAll runs.
     */
    public static SparseArray<BaseFragment> fragments = new SparseArray<>();

    /**
     * Drops every cached fragment, so WORK, MANAGE and ME are each rebuilt on next request.
     */
    public static void removeAll() {
        fragments.clear();
    }

    /**
     * A cache hit returns at once. For a miss, 0 builds WorkFragment, 1 builds ManageFragment and
     * 2 builds MyFragment, while any other position yields null.
     */
    public static BaseFragment createFragment(int position) {
        BaseFragment baseFragment = fragments.get(position);
        if (baseFragment == null) {
            switch (position) {
                case WORK:
                    baseFragment = new WorkFragment();
                    break;
                case MANAGE:
                    baseFragment = new ManageFragment();
                    break;
                case ME:
                    baseFragment = new MyFragment();
                    break;
            }
            // Stores the result even when it is null, which reads back as a miss on the next call.
            fragments.put(position, baseFragment);
        }
        return baseFragment;
    }
}
