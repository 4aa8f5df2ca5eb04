/*
 * Binds MyFragment's view fields to views looked up by id in a source object, and later clears
 * them. inject asks the ButterKnife finder for each of eleven required views, passing a field
 * description for its error message, and casts each view to the field's declared type. reset nulls
 * the same eleven fields so the fragment stops referencing its views. The two methods must stay in
 * step: every field inject sets should also be cleared by reset.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class MyFragment$$ViewInjector {
  /**
   * Each lookup is a required one, and each cast must match the widget type in the layout; for
   * example, user_pic must be an ImageView and user_info a LinearLayout.
   */
  public static void inject(ButterKnife.Finder finder, final MyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_exit, "field 'mMyExit'");
    target.mMyExit = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_name, "field 'mMyName'");
    target.mMyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_pic, "field 'mUserPic'");
    target.mUserPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.my_area_name, "field 'mMyAreaName'");
    target.mMyAreaName = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_roletype, "field 'mMyRoletype'");
    target.mMyRoletype = (TextView) view;
    view = finder.findRequiredView(source, R.id.approval_administration, "field 'mApprovalAdministration'");
    target.mApprovalAdministration = (TextView) view;
    view = finder.findRequiredView(source, R.id.approval_reject_record, "field 'mApprovalRejectRecord'");
    target.mApprovalRejectRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.functional_authority, "field 'mFunctionalAuthority'");
    target.mFunctionalAuthority = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mSetting = (TextView) view;
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_info, "field 'mUserInfo'");
    target.mUserInfo = (LinearLayout) view;
  }

  /**
   * Drops every view reference that inject assigned, so these fields are null until inject runs
   * again.
   */
  public static void reset(MyFragment target) {
    target.mMyExit = null;
    target.mMyName = null;
    target.mUserPic = null;
    target.mMyAreaName = null;
    target.mMyRoletype = null;
    target.mApprovalAdministration = null;
    target.mApprovalRejectRecord = null;
    target.mFunctionalAuthority = null;
    target.mSetting = null;
    target.mVersion = null;
    target.mUserInfo = null;
  }
}
