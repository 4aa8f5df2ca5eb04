/*
 * Binds OnLineOrderFragment's order list and pull-to-refresh container by id, using required
 * lookups cast to their widget types. reset nulls both fields so the fragment drops its view
 * references.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class OnLineOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OnLineOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.olo_listView, "field 'mOloListView'");
    target.mOloListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.olo_ptr, "field 'mOloPtr'");
    target.mOloPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(OnLineOrderFragment target) {
    target.mOloListView = null;
    target.mOloPtr = null;
  }
}
