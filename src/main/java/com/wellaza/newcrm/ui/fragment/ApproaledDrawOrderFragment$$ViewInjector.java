/*
 * Binds and releases the views of ApproaledDrawOrderFragment. inject looks up the list view and
 * the pull-refresh layout by id in source and casts them into the fragment's fields. reset nulls
 * those same two fields so the fragment keeps no view references.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ApproaledDrawOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApproaledDrawOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.approal_order_listView, "field 'mApproalOrderListView'");
    target.mApproalOrderListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.approal_order_ptr, "field 'mApproalOrderPtr'");
    target.mApproalOrderPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(ApproaledDrawOrderFragment target) {
    target.mApproalOrderListView = null;
    target.mApproalOrderPtr = null;
  }
}
