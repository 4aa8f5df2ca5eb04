/*
 * Binds WaitedTaskFragment's load-more list and pull-to-refresh container by layout id through
 * ButterKnife's Finder. reset nulls both fields so the fragment releases the views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WaitedTaskFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.WaitedTaskFragment target, Object source) {
    View view;
    // The quoted field name appears in the error that findRequiredView raises when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.waited_task_listView, "field 'mTaskListView'");
    target.mTaskListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.waited_task_ptr, "field 'mTaskPtr'");
    target.mTaskPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.WaitedTaskFragment target) {
    target.mTaskListView = null;
    target.mTaskPtr = null;
  }
}
