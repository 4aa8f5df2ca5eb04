/*
 * Binds each view field of OnlineOrderSetActivity to its layout view and clears those fields
 * again. inject looks up every id through the ButterKnife finder in the given source and casts the
 * view to the field's declared type. reset sets the same seventeen fields back to null. inject has
 * to run once the layout exists, since every lookup is required.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class OnlineOrderSetActivity$$ViewInjector
{
  
  /**
   * The text passed with each lookup names the target field, so a missing view fails with an error
   * that says which field it was meant for. A view of another class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final OnlineOrderSetActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTittle'");
    target.mCsTittle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.xtaccount_name, "field 'mXtAccountName'");
    target.mXtAccountName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.xtaccount_pwd, "field 'mXtAccountPwd'");
    target.mXtAccountPwd = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.tvaccount_name, "field 'mTvAccountName'");
    target.mTvAccountName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.tvaccount_pwd, "field 'mTvAccountPwd'");
    target.mTvAccountPwd = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.remote_pwd, "field 'mRemotePwd'");
    target.mRemotePwd = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.lan_one_ip, "field 'mLanOneIp'");
    target.mLanOneIp = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.lan_two_ip, "field 'mLanTwoIp'");
    target.mLanTwoIp = (ContainsEmojiEditText) view;
    // The device type and expiry date fields are plain TextViews, not edit fields, because the
    // activity fills them from a picker dialog rather than from typing.
    view = finder.findRequiredView(source, R.id.device_type, "field 'mDeviceType'");
    target.mDeviceType = (TextView) view;
    view = finder.findRequiredView(source, R.id.device_version_num, "field 'mDeviceVersionNum'");
    target.mDeviceVersionNum = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.flux_number, "field 'mFluxNumber'");
    target.mFluxNumber = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.serialno_number, "field 'mSerialnoNumber'");
    target.mSerialnoNumber = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.flux_deadline_date, "field 'mFluxDeadlineDate'");
    target.mFluxDeadlineDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.memo, "field 'mMome'");
    target.mMome = (ContainsEmojiEditText) view;
    // Both list views take the AutoHeightListView type, the same type the activity declares for
    // these two fields.
    view = finder.findRequiredView(source, R.id.rent_listview, "field 'mRentListview'");
    target.mRentListview = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.buy_listview, "field 'mBuyListview'");
    target.mBuyListview = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
    target.mCommit = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject sets, so that the activity holds no view references
   * afterwards. Any field added to inject needs a matching line here.
   */
  public static void reset(OnlineOrderSetActivity target)
  {
    target.mCsTittle = null;
    target.mXtAccountName = null;
    target.mXtAccountPwd = null;
    target.mTvAccountName = null;
    target.mTvAccountPwd = null;
    target.mRemotePwd = null;
    target.mLanOneIp = null;
    target.mLanTwoIp = null;
    target.mDeviceType = null;
    target.mDeviceVersionNum = null;
    target.mFluxNumber = null;
    target.mSerialnoNumber = null;
    target.mFluxDeadlineDate = null;
    target.mMome = null;
    target.mRentListview = null;
    target.mBuyListview = null;
    target.mCommit = null;
  }
}
