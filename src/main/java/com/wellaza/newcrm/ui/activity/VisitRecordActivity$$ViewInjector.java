/*
 * Fills the eight view fields of the visit record screen from a layout source and nulls them again
 * on reset. Each lookup casts to the field's declared type, so a widget type in the layout must
 * match its field here. Fields are bound in a fixed order, and the first missing id throws before
 * the rest are bound.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

public class VisitRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.VisitRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_picture, "field 'mUserPic'");
    target.mUserPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_team, "field 'mUserTeam'");
    target.mUserTeam = (TextView) view;
    // The ass_button id is a TitleBarView, not a plain button, and its cast must match the field
    // type in the activity.
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.inquiry_visit, "field 'mInquiryVisit'");
    target.mInquiryVisit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_listview, "field 'mVisitListView'");
    target.mVisitListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.visit_ptr, "field 'mVisitPtr'");
    target.mVisitPtr = (PullRefreshFrameLayout) view;
    view = finder.findRequiredView(source, R.id.visit_number, "field 'mVisitNumber'");
    target.mVisitNumber = (TextView) view;
  }

  /**
   * Nulling every field once the view tree is gone stops the activity from holding on to the old
   * views.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.VisitRecordActivity target) {
    target.mUserName = null;
    target.mUserPic = null;
    target.mUserTeam = null;
    target.mAssButton = null;
    target.mInquiryVisit = null;
    target.mVisitListView = null;
    target.mVisitPtr = null;
    target.mVisitNumber = null;
  }
}
