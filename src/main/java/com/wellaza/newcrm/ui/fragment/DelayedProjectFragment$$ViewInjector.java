/*
 * Binds the two views of DelayedProjectFragment. inject looks each id up in the source through the
 * Finder, casts the view and stores it in mNoticeListView or mNoticePtr, and reset sets both
 * fields back to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class DelayedProjectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DelayedProjectFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dept_notice_listView, "field 'mNoticeListView'");
    target.mNoticeListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.dept_notice_ptr, "field 'mNoticePtr'");
    target.mNoticePtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(DelayedProjectFragment target) {
    target.mNoticeListView = null;
    target.mNoticePtr = null;
  }
}
