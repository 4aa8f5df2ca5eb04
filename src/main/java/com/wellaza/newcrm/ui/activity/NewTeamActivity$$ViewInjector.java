/*
 * Binds the seven annotated view fields of NewTeamActivity to views found in a layout source, and
 * clears them again. inject looks up each id through the Finder and casts the view to the field's
 * declared type. reset sets the same fields back to null, so they must not be used after reset
 * until inject runs again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewTeamActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife's Finder fails with the quoted field description when an
   * id is missing, and a view of a different type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.NewTeamActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.team_name, "field 'mTeamName'");
    target.mTeamName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.team_leader, "field 'mTeamLeader'");
    target.mTeamLeader = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv'");
    target.mAreaTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_user, "field 'mAddUser'");
    target.mAddUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_num, "field 'mUserNum'");
    target.mUserNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_listview, "field 'mUserListView'");
    target.mUserListView = (AutoHeightListView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.NewTeamActivity target) {
    target.mAssButton = null;
    target.mTeamName = null;
    target.mTeamLeader = null;
    target.mAreaTv = null;
    target.mAddUser = null;
    target.mUserNum = null;
    target.mUserListView = null;
  }
}
