/*
 * Binds CompletedTaskDetailActivity's topic and content TextViews and its user ListView by
 * resource id, casting each view to its field type. reset sets those three fields back to null. A
 * missing id makes findRequiredView fail with the quoted field name.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class CompletedTaskDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.CompletedTaskDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_detail_content_tv, "field 'mTaskDetailContenntTv'");
    target.mTaskDetailContenntTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.task_detail_listview, "field 'mTaskDetailListView'");
    target.mTaskDetailListView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.task_detail_topic, "field 'mTaskDetailTopicTv'");
    target.mTaskDetailTopicTv = (android.widget.TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.CompletedTaskDetailActivity target) {
    target.mTaskDetailContenntTv = null;
    target.mTaskDetailListView = null;
    target.mTaskDetailTopicTv = null;
  }
}
