/*
 * inject casts the two found views to LoadMoreListView and PullRefreshFrameLayout, and reset sets
 * both fields back to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

/**
 * Binds the list and pull-refresh container of UnReadedDeptNoticeFragment by id.
 */
public class UnReadedDeptNoticeFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final UnReadedDeptNoticeFragment target, Object source) {
    View view;
    // If the id is missing, the required lookup fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.dept_notice_listView, "field 'mNoticeListView'");
    target.mNoticeListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.dept_notice_ptr, "field 'mNoticePtr'");
    target.mNoticePtr = (PullRefreshFrameLayout) view;
  }

  /**
   * After this the fragment keeps no references to the two views.
   */
  public static void reset(UnReadedDeptNoticeFragment target) {
    target.mNoticeListView = null;
    target.mNoticePtr = null;
  }
}
