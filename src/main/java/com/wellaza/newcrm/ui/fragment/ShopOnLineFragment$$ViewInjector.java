/*
 * Binds ShopOnLineFragment's list and pull-to-refresh fields to their ids, casting each view to
 * the field's type; findRequiredView fails with the field name if an id is absent. reset clears
 * both fields to null so no view is kept after teardown.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ShopOnLineFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ShopOnLineFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fso_listView, "field 'mFsoListView'");
        target.mFsoListView = (LoadMoreListView)view;
        view = finder.findRequiredView(source, R.id.fso_ptr, "field 'mFsoPtr'");
        target.mFsoPtr = (PullRefreshFrameLayout)view;
    }

    public static void reset(com.wellaza.newcrm.ui.fragment.ShopOnLineFragment target) {
        target.mFsoListView = null;
        target.mFsoPtr = null;
    }
}
