/*
 * Binds the list and the pull-to-refresh container of ReadedDeptNoticeFragment to their layout
 * views and clears them again in reset.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ReadedDeptNoticeFragment$$ViewInjector {
  /**
   * Both lookups are required, so binding fails with the field name if either id is missing.
   */
  public static void inject(final ButterKnife.Finder finder, final ReadedDeptNoticeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dept_notice_listView, "field 'mNoticeListView'");
    target.mNoticeListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.dept_notice_ptr, "field 'mNoticePtr'");
    target.mNoticePtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(ReadedDeptNoticeFragment target) {
    target.mNoticeListView = null;
    target.mNoticePtr = null;
  }
}
