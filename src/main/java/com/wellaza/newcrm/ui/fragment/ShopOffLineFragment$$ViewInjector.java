/*
 * Binds ShopOffLineFragment's list and pull-to-refresh fields to their layout ids;
 * findRequiredView fails if an id is absent and names the field in its error. reset sets both
 * fields back to null so the fragment keeps no view references.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ShopOffLineFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ShopOffLineFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fsol_listView, "field 'mFsolListView'");
        target.mFsolListView = (LoadMoreListView)view;
        view = finder.findRequiredView(source, R.id.fsol_ptr, "field 'mFsolPtr'");
        target.mFsolPtr = (PullRefreshFrameLayout)view;
    }

    public static void reset(com.wellaza.newcrm.ui.fragment.ShopOffLineFragment target) {
        target.mFsolListView = null;
        target.mFsolPtr = null;
    }
}
