/*
 * Binds each view field of a ShopSignActivity to its layout view, and clears those fields again.
 * inject looks up every id through the Finder on the given source and casts the result to the
 * field's declared widget type. A layout that lacks one of these ids, or holds a different widget
 * type, fails inside inject rather than later when the activity first uses the field. reset takes
 * no Finder and only sets the same 27 fields back to null on the target.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class ShopSignActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views. The quoted text with each id names the
   * target field, so a failed required lookup reports which field had no view.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopSignActivity target, Object source) {
    // One local is reused for every lookup, since each view is cast and stored in its field
    // straight after being found.
    View view;
    view = finder.findRequiredView(source, R.id.ass_boos_name, "field 'mAssBoosName'");
    // The cast is unchecked until run time. If R.id.ass_boos_name resolves to something other than
    // a ContainsEmojiEditText, this throws ClassCastException.
    target.mAssBoosName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.identity_num, "field 'mIdentityNum'");
    target.mIdentityNum = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.ass_fu_shop_name, "field 'mAssFuBoosName'");
    target.mAssFuBoosName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.ass_phone, "field 'mAssPhone'");
    target.mAssPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.ass_shop_name, "field 'mAssShopName'");
    target.mAssShopName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.ass_address, "field 'mAssAddress'");
    target.mAssAddress = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.ass_select_shop_area, "field 'mAssSelectShopArea'");
    target.mAssSelectShopArea = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ass_commit, "field 'mAssCommit'");
    target.mAssCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ass_shop_area, "field 'mAssShopArea'");
    target.mAssShopArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.ass_odds_tv, "field 'mASSOddsTv'");
    target.mASSOddsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ass_odds, "field 'mAssOdds'");
    target.mAssOdds = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_pro_tv, "field 'mAcsProTv'");
    target.mAcsProTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_pro, "field 'mAcsPro'");
    target.mAcsPro = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_city_tv, "field 'mAcsCityTv'");
    target.mAcsCityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_city, "field 'mAcsCity'");
    target.mAcsCity = (LinearLayout) view;
    // The radio group and its three buttons are bound as separate fields. The activity also
    // reaches the buttons by child position through the group, so both routes must point at the
    // same views.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.none_rent, "field 'mNoneRent'");
    target.mNoneRent = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.day_rent, "field 'mDayRent'");
    target.mDayRent = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.month_rent, "field 'mMonthRent'");
    target.mMonthRent = (RadioButton) view;
    // The field keeps its own spelling, mMonetLl, and the lookup message repeats it, so any rename
    // has to change both.
    view = finder.findRequiredView(source, R.id.money_ll, "field 'mMonetLl'");
    target.mMonetLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.end_rent_money_ll, "field 'mEndRentMoneyLL'");
    target.mEndRentMoneyLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.start_time_text, "field 'mStartTimeText'");
    target.mStartTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rent_money_text, "field 'mRentMoneyText'");
    target.mRentMoneyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rent_money, "field 'mRentMoney'");
    target.mRentMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.start_rent_money, "field 'mStartRentMoney'");
    target.mStartRentMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.end_rent_money, "field 'mEndRentMoney'");
    target.mEndRentMoney = (EditText) view;
  }

  /**
   * After reset, every bound field is null. Any code that still reads one of them, such as a late
   * callback, would get a NullPointerException until inject runs again.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.ShopSignActivity target) {
    target.mAssBoosName = null;
    target.mIdentityNum = null;
    target.mAssFuBoosName = null;
    target.mAssPhone = null;
    target.mAssShopName = null;
    target.mAssAddress = null;
    target.mAssSelectShopArea = null;
    target.mAssCommit = null;
    target.mAssShopArea = null;
    target.mASSOddsTv = null;
    target.mAssOdds = null;
    target.mAcsProTv = null;
    target.mAcsPro = null;
    target.mAcsCityTv = null;
    target.mAcsCity = null;
    target.mRadioGroup = null;
    target.mNoneRent = null;
    target.mDayRent = null;
    target.mMonthRent = null;
    target.mMonetLl = null;
    target.mEndRentMoneyLL = null;
    target.mStartTimeText = null;
    target.mStartTime = null;
    target.mRentMoneyText = null;
    target.mRentMoney = null;
    target.mStartRentMoney = null;
    target.mEndRentMoney = null;
  }
}
