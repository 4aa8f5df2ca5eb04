/*
 * Fills the statistics fragment's ten view fields from a layout and nulls them again. inject asks
 * the finder for each required view by id, passing a field description for its error message, then
 * casts it to the field's type; reset sets every one of those fields back to null so the fragment
 * keeps no references to the old views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class StatisticFragment$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw instead of leaving the field null, so the layout
   * must hold all ten ids.
   */
  public static void inject(ButterKnife.Finder finder, StatisticFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUsername'");
    target.mUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_picture, "field 'mUserPic'");
    target.mUserPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_team, "field 'mUserteam'");
    target.mUserteam = (TextView) view;
    view = finder.findRequiredView(source, R.id.last_month, "field 'mLastMonth'");
    target.mLastMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.this_month, "field 'mThisMonth'");
    target.mThisMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.attendance_days, "field 'mAttendanceDays'");
    target.mAttendanceDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_days, "field 'mNormalDays'");
    target.mNormalDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.acompensate_days, "field 'mAcompensateDays'");
    target.mAcompensateDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.absence_days, "field 'mAbsenceDays'");
    target.mAbsenceDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.buka, "field 'mBuka'");
    target.mBuka = (TextView) view;
  }

  public static void reset(StatisticFragment target) {
    target.mUsername = null;
    target.mUserPic = null;
    target.mUserteam = null;
    target.mLastMonth = null;
    target.mThisMonth = null;
    target.mAttendanceDays = null;
    target.mNormalDays = null;
    target.mAcompensateDays = null;
    target.mAbsenceDays = null;
    target.mBuka = null;
  }
}
