/*
 * Binds the sixteen views of the activity detail and approval screen into the target's fields, and
 * clears them again. inject resolves each id through the finder, which fails if the view is
 * absent, then casts it to the field's declared type: twelve text views, one title bar, two linear
 * layouts and one auto-height list. reset nulls the same sixteen fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class OneApproaledActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.OneApproaledActivity target, Object source) {
    // One local is reused for every lookup. Each cast follows right after its lookup, so an id
    // bound to a view of another type fails here with a ClassCastException.
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = (android.widget.TextView) view;
    // The message string names the field exactly as the activity spells it, capitals included, so
    // a failed lookup points at the real field.
    view = finder.findRequiredView(source, R.id.user_type, "field 'mUSerType'");
    target.mUSerType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bet_type, "field 'mBetType'");
    target.mBetType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.min_cost, "field 'mMinCost'");
    target.mMinCost = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bet_money, "field 'mBetMoney'");
    target.mBetMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shop_ratio, "field 'mShopRatio'");
    target.mShopRatio = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.daily_frequency, "field 'DailyFrequency'");
    target.DailyFrequency = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.begin_time, "field 'mBeginTime'");
    target.mBeginTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.agree_commit, "field 'mAgreeCommit'");
    target.mAgreeCommit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.reject_commit, "field 'mRejectCommit'");
    target.mRejectCommit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.reject_reason, "field 'mRejectReason'");
    target.mRejectReason = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCstitle'");
    target.mCstitle = (com.wellaza.newcrm.widget.TitleBarView) view;
    view = finder.findRequiredView(source, R.id.bet_money_ll, "field 'mBetLl'");
    target.mBetLl = (android.widget.LinearLayout) view;
    // The id and the field name differ here; only the id has to match the layout, while the string
    // is used for the error message.
    view = finder.findRequiredView(source, R.id.reject_activity_ll, "field 'mSuijill'");
    target.mSuijill = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.reject_activity_listview, "field 'mSuijiListview'");
    target.mSuijiListview = (com.wellaza.newcrm.widget.AutoHeightListView) view;
  }

  /**
   * Mirrors inject field for field. Any field added to inject must also be nulled here, or the
   * target keeps a reference to the old view.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.OneApproaledActivity target) {
    target.mShopName = null;
    target.mUSerType = null;
    target.mBetType = null;
    target.mMinCost = null;
    target.mBetMoney = null;
    target.mShopRatio = null;
    target.DailyFrequency = null;
    target.mBeginTime = null;
    target.mEndTime = null;
    target.mAgreeCommit = null;
    target.mRejectCommit = null;
    target.mRejectReason = null;
    target.mCstitle = null;
    target.mBetLl = null;
    target.mSuijill = null;
    target.mSuijiListview = null;
  }
}
