/*
 * Binds the three views of MySendTaskActivity from a source by id (title bar, list and
 * pull-to-refresh frame), casting each to its field type, and reset clears them again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

public class MySendTaskActivity$$ViewInjector {
  /**
   * Every id goes through findRequiredView, so a layout lacking any of them fails here, naming the
   * quoted field, rather than leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.MySendTaskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.my_send_task_listview, "field 'mMySendTaskListView'");
    target.mMySendTaskListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.my_send_task_ptr, "field 'mMySendTaskPtr'");
    target.mMySendTaskPtr = (PullRefreshFrameLayout) view;
  }

  /**
   * Nulls the same three fields so the target holds no views after teardown.
   */
  public static void reset(MySendTaskActivity target) {
    target.mAssButton = null;
    target.mMySendTaskListView = null;
    target.mMySendTaskPtr = null;
  }
}
