/*
 * Binds the two views of CompletedTaskFragment. inject looks each id up in the source through the
 * Finder, casts the view and stores it in the matching field, and reset sets both fields back to
 * null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class CompletedTaskFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompletedTaskFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.completed_task_listView, "field 'mTaskListView'");
    target.mTaskListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.completed_task_ptr, "field 'mTaskPtr'");
    target.mTaskPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(CompletedTaskFragment target) {
    target.mTaskListView = null;
    target.mTaskPtr = null;
  }
}
