/*
 * Binds the five menu TextViews of DeviceManagerActivity to their layout ids. inject must run once
 * the layout is in place, because findRequiredView fails with the quoted field name when an id is
 * absent. reset nulls the same five fields so the activity stops holding its views after teardown.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DeviceManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeviceManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_buy, "field 'mDeviceBuy'");
    target.mDeviceBuy = (TextView) view;
    view = finder.findRequiredView(source, R.id.device_back, "field 'mDeviceBack'");
    target.mDeviceBack = (TextView) view;
    view = finder.findRequiredView(source, R.id.foug, "field 'mFourG'");
    target.mFourG = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_device_money, "field 'mDeviceMoney'");
    target.mDeviceMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.device_define, "field 'mDeviceDefine'");
    target.mDeviceDefine = (TextView) view;
  }

  public static void reset(DeviceManagerActivity target) {
    target.mDeviceBuy = null;
    target.mDeviceBack = null;
    target.mFourG = null;
    target.mDeviceMoney = null;
    target.mDeviceDefine = null;
  }
}
