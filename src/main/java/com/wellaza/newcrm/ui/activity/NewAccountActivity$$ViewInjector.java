/*
 * Binds the five view fields of NewAccountActivity to the views found by id in a source, and reset
 * clears them again. inject has to run before the activity uses any of those fields, and reset
 * drops the activity's references to the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class NewAccountActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the target field, which ButterKnife's required lookup
   * uses in its error if the id is absent. The casts assume the layout declares a TextView, or a
   * Switch for user_isOnline, at each id.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.NewAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_dept, "field 'mUserDept'");
    target.mUserDept = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_isOnline, "field 'mUserIsOnline'");
    target.mUserIsOnline = (Switch) view;
    view = finder.findRequiredView(source, R.id.user_actor, "field 'mUserActor'");
    target.mUserActor = (TextView) view;
    view = finder.findRequiredView(source, R.id.ac_commit, "field 'mAcCommit'");
    target.mAcCommit = (TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.NewAccountActivity target) {
    target.mUserDept = null;
    target.mUserName = null;
    target.mUserIsOnline = null;
    target.mUserActor = null;
    target.mAcCommit = null;
  }
}
