/*
 * Binds the views of the punch screen to PunchFragment's fields and later clears them. inject
 * looks up each view by its resource id in the given source, casts it to the field's type and
 * stores it on the target. reset sets the same fields back to null. Both methods cover the same
 * twenty-two fields, so a field added to one must also be added to the other.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.CircleImageView;

public class PunchFragment$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from the source and names the field from the
   * quoted text, so a layout without any of these ids stops injection instead of leaving a field
   * null. The casts are checked only at runtime: a view of a different class under the same id
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.PunchFragment target, Object source) {
    View view;
    // The order of lookups does not matter; each one only reads the source and writes one field of
    // the target.
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUsername'");
    target.mUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_team, "field 'mUserteam'");
    target.mUserteam = (TextView) view;
    view = finder.findRequiredView(source, R.id.on_punch, "field 'mOnPunch'");
    target.mOnPunch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.on_punch_time, "field 'mOnPunchTime'");
    target.mOnPunchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.on_punch_place, "field 'mOnPunchPlace'");
    target.mOnPunchPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.off_punch, "field 'mOffPunch'");
    target.mOffPunch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.off_punch_time, "field 'mOffPunchTime'");
    target.mOffPunchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.off_punch_place, "field 'mOffPunchPlace'");
    target.mOffPunchPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.compensatory_leave, "field 'mCompensatoryLeave'");
    target.mCompensatoryLeave = (TextView) view;
    view = finder.findRequiredView(source, R.id.offpunch_picture, "field 'mOffpunchPicture'");
    target.mOffpunchPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.onpunch_picture, "field 'mOnpunchPicture'");
    target.mOnpunchPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.on, "field 'mOn'");
    target.mOn = (TextView) view;
    view = finder.findRequiredView(source, R.id.on_time, "field 'mOnTime'");
    target.mOnTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.off, "field 'mOff'");
    target.mOff = (TextView) view;
    view = finder.findRequiredView(source, R.id.off_time, "field 'mOffTime'");
    target.mOffTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.check_ontime, "field 'mCheckOntime'");
    target.mCheckOntime = (TextView) view;
    view = finder.findRequiredView(source, R.id.check_offtime, "field 'mCheckOfftime'");
    target.mCheckOfftime = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_picture, "field 'mUserPicture'");
    target.mUserPicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.fp_successView, "field 'mFpSuccessView'");
    target.mFpSuccessView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shangban_atr, "field 'shangban_atr'");
    target.shangban_atr = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaban_atr, "field 'xiaban_atr'");
    target.xiaban_atr = (TextView) view;
    // The divider is stored as a plain View, so any view class under this id fits without a cast.
    view = finder.findRequiredView(source, R.id.shuxian, "field 'mShuxian'");
    target.mShuxian = view;
  }

  /**
   * Drops every view reference held by the fragment. After this call each field here stays null
   * until inject runs again, so fragment code that touches them in between meets null.
   */
  public static void reset(com.wellaza.newcrm.ui.fragment.PunchFragment target) {
    target.mUsername = null;
    target.mUserteam = null;
    target.mOnPunch = null;
    target.mOnPunchTime = null;
    target.mOnPunchPlace = null;
    target.mOffPunch = null;
    target.mOffPunchTime = null;
    target.mOffPunchPlace = null;
    target.mCompensatoryLeave = null;
    target.mOffpunchPicture = null;
    target.mOnpunchPicture = null;
    target.mOn = null;
    target.mOnTime = null;
    target.mOff = null;
    target.mOffTime = null;
    target.mCheckOntime = null;
    target.mCheckOfftime = null;
    target.mUserPicture = null;
    target.mFpSuccessView = null;
    target.shangban_atr = null;
    target.xiaban_atr = null;
    target.mShuxian = null;
  }
}
