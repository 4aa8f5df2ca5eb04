/*
 * Binds the fragment's list view and pull-to-refresh container by resource id onto its fields, and
 * reset nulls both again to release the references.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ActivityRejectedFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ActivityRejectedFragment target, Object source) {
        View view;
        // Both lookups are required, so a layout lacking either id fails when inject runs.
        view = finder.findRequiredView(source, R.id.acticity_manager_listView, "field 'mActivityManagerListView'");
        target.mActivityManagerListView = (com.wellaza.newcrm.widget.LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.acticity_manager_ptr, "field 'mActivityManagerPtr'");
        target.mActivityManagerPtr = (com.wellaza.newcrm.widget.PullRefreshFrameLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.fragment.ActivityRejectedFragment target) {
        target.mActivityManagerListView = null;
        target.mActivityManagerPtr = null;
    }
}
