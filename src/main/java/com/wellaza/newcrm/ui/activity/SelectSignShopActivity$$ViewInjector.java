/*
 * Writes the activity's package-private mListView and mPtr fields from views found under source,
 * casting them to LoadMoreListView and PullRefreshFrameLayout; a view of the wrong type fails at
 * the cast. reset nulls both fields, after which the activity must not touch them until inject
 * runs again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

/**
 * Binds the views of SelectSignShopActivity by id; each lookup is required, so a missing id fails inside inject.
 */
public class SelectSignShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectSignShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_mgr_shop_listView, "field 'mListView'");
    target.mListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.activity_mgr_shop_ptr, "field 'mPtr'");
    target.mPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.SelectSignShopActivity target) {
    target.mListView = null;
    target.mPtr = null;
  }
}
