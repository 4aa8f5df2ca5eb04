/*
 * Binds the two views of WaitedProjectFragment by layout id. inject looks each one up through
 * ButterKnife's Finder, casts it to the field's type and stores it in the fragment. reset nulls
 * both fields so the fragment stops holding the views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WaitedProjectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.WaitedProjectFragment target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when this id is
    // missing from the layout, so the fragment's layout must contain both ids.
    view = finder.findRequiredView(source, R.id.dept_notice_listView, "field 'mNoticeListView'");
    target.mNoticeListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.dept_notice_ptr, "field 'mNoticePtr'");
    target.mNoticePtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.WaitedProjectFragment target) {
    target.mNoticeListView = null;
    target.mNoticePtr = null;
  }
}
