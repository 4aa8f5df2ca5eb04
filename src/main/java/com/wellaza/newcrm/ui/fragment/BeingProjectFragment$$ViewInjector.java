/*
 * Binds the list view and pull-to-refresh container of BeingProjectFragment by id and clears them
 * again. inject casts each found view to its field's type. reset nulls both fields so no view
 * references outlive the fragment's views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class BeingProjectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.BeingProjectFragment target, Object source) {
    View view;
    // The description names the field, so a missing id can be reported clearly.
    view = finder.findRequiredView(source, R.id.dept_notice_listView, "field 'mNoticeListView'");
    target.mNoticeListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.dept_notice_ptr, "field 'mNoticePtr'");
    target.mNoticePtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.BeingProjectFragment target) {
    target.mNoticeListView = null;
    target.mNoticePtr = null;
  }
}
