/*
 * Binds the nine annotated view fields of NewTaskActivity to views looked up in source by layout
 * id, and clears them again. inject must run before the activity touches any of those fields, and
 * reset sets every one back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewTaskActivity$$ViewInjector {
  /**
   * Each lookup goes through finder.findRequiredView, whose last argument names the field for the
   * error raised when the id is absent. Each result is then cast to the field's declared widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final NewTaskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mCsTitle'");
    target.mCsTitle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.task_topic, "field 'mTaskTopic'");
    target.mTaskTopic = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.quest_time, "field 'mQuestTime'");
    target.mQuestTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_memo, "field 'mTaskMemo'");
    target.mTaskMemo = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.wait_user, "field 'mWaitUser'");
    target.mWaitUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_user, "field 'mAddUser'");
    target.mAddUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_num, "field 'mUserNum'");
    target.mUserNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.zidiyi_Custom, "field 'mCustom'");
    target.mCustom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.user_listview, "field 'mUserListView'");
    target.mUserListView = (AutoHeightListView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, so the activity holds no view references after
   * reset.
   */
  public static void reset(NewTaskActivity target) {
    target.mCsTitle = null;
    target.mTaskTopic = null;
    target.mQuestTime = null;
    target.mTaskMemo = null;
    target.mWaitUser = null;
    target.mAddUser = null;
    target.mUserNum = null;
    target.mCustom = null;
    target.mUserListView = null;
  }
}
