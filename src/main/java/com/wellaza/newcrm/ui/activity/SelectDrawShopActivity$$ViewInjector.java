package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class SelectDrawShopActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectDrawShopActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ass_listView, "field 'mAssListView'");
        target.mAssListView = (LoadMoreListView) view;
        view = finder.findRequiredView(source, R.id.ass_ptr, "field 'mAssPtr'");
        target.mAssPtr = (PullRefreshFrameLayout) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectDrawShopActivity target) {
        target.mAssListView = null;
        target.mAssPtr = null;
    }
}
