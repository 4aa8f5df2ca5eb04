/*
 * Binds DeviceAccountActivity's fifteen view fields to views found by id in a source, and clears
 * them in reset. These cover the title bar, the editable account, network and device fields, two
 * plain text views and the device list. inject must run before the activity touches any field, and
 * reset nulls each one so the activity stops referencing its views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class DeviceAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeviceAccountActivity target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when an id is missing from the layout,
    // before any later field is bound.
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
    // device_type and flux_deadline_date are bound as plain TextView rather than the
    // emoji-filtering edit widget used by the other inputs.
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
    // The memo id is stored in the field named mMome.
    view = finder.findRequiredView(source, R.id.memo, "field 'mMome'");
    target.mMome = (ContainsEmojiEditText) view;
    // The device list is cast to AutoHeightListView, so a plain ListView at this id would fail the
    // cast.
    view = finder.findRequiredView(source, R.id.device_list, "field 'mDeviceListview'");
    target.mDeviceListview = (AutoHeightListView) view;
  }

  public static void reset(DeviceAccountActivity target) {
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
    target.mDeviceListview = null;
  }
}
