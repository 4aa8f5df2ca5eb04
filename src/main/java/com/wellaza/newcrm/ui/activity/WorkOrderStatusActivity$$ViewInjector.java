/*
 * Binds the search label, the order status list and its pull-refresh container into the activity
 * fields. inject throws on the first missing id, and reset nulls all three.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WorkOrderStatusActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.WorkOrderStatusActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = (TextView) view;
    // The list is cast to LoadMoreListView, so the layout must use that widget for this id.
    view = finder.findRequiredView(source, R.id.orderstatus_listView, "field 'mOrderstatusListView'");
    target.mOrderstatusListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.orderstatus_ptr, "field 'mOrderstatusPtr'");
    target.mOrderstatusPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.WorkOrderStatusActivity target) {
    target.mSearchText = null;
    target.mOrderstatusListView = null;
    target.mOrderstatusPtr = null;
  }
}
