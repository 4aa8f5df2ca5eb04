/*
 * Binds OneRejectedActivity's thirteen view fields from a source and clears them again. inject
 * finds each id through the ButterKnife Finder, casts the view to the field's type and assigns it.
 * reset nulls the same thirteen fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;

public class OneRejectedActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id stops binding with an error that quotes the
   * description string, and a view of the wrong class fails its cast. The descriptions quote the
   * field names exactly as declared, including mUSerType and DailyFrequency.
   */
  public static void inject(ButterKnife.Finder finder, final OneRejectedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_type, "field 'mUSerType'");
    target.mUSerType = (TextView) view;
    view = finder.findRequiredView(source, R.id.bet_type, "field 'mBetType'");
    target.mBetType = (TextView) view;
    view = finder.findRequiredView(source, R.id.min_cost, "field 'mMinCost'");
    target.mMinCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.bet_money, "field 'mBetMoney'");
    target.mBetMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_ratio, "field 'mShopRatio'");
    target.mShopRatio = (TextView) view;
    view = finder.findRequiredView(source, R.id.daily_frequency, "field 'DailyFrequency'");
    target.DailyFrequency = (TextView) view;
    view = finder.findRequiredView(source, R.id.begin_time, "field 'mBeginTime'");
    target.mBeginTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.reject_reason, "field 'mRejectReason'");
    target.mRejectReason = (TextView) view;
    view = finder.findRequiredView(source, R.id.bet_ll, "field 'mBetLl'");
    target.mBetLl = (LinearLayout) view;
    // reject_activity_ll and reject_activity_listview form the random-amount block, which the
    // activity shows or hides depending on the discount type.
    view = finder.findRequiredView(source, R.id.reject_activity_ll, "field 'mSuijill'");
    target.mSuijill = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.reject_activity_listview, "field 'mSuijiListview'");
    target.mSuijiListview = (AutoHeightListView) view;
  }

  /**
   * Clears the bindings so the activity no longer references the old views; inject must run again
   * before these fields are read.
   */
  public static void reset(OneRejectedActivity target) {
    target.mShopName = null;
    target.mUSerType = null;
    target.mBetType = null;
    target.mMinCost = null;
    target.mBetMoney = null;
    target.mShopRatio = null;
    target.DailyFrequency = null;
    target.mBeginTime = null;
    target.mEndTime = null;
    target.mRejectReason = null;
    target.mBetLl = null;
    target.mSuijill = null;
    target.mSuijiListview = null;
  }
}
