/*
 * Binds SelectShopActivity's load-more list and refresh frame by id and unbinds them. Each lookup
 * is required, and the view is cast to the field's declared type, so a view of another type fails
 * with ClassCastException. The quoted field name labels the failure, and reset sets both fields
 * back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class SelectShopActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectShopActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.online_select_shop_list, "field 'mListView'");
        target.mListView = (LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.online_select_shop_ptr, "field 'mPtr'");
        target.mPtr = (PullRefreshFrameLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectShopActivity target) {
        target.mListView = null;
        target.mPtr = null;
    }
}
