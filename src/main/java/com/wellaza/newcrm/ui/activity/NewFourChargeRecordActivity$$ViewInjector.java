/*
 * Binds the seven views of NewFourChargeRecordActivity to its fields by resource id, and later
 * clears them. inject asks the ButterKnife finder for each view by id, passing the quoted field
 * description used when a required view is missing, then casts it to the declared field type.
 * reset nulls the same fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewFourChargeRecordActivity$$ViewInjector {
  /**
   * A view whose class differs from the field type throws ClassCastException here, not later when
   * the field is used.
   */
  public static void inject(ButterKnife.Finder finder, final NewFourChargeRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTittle'");
    target.mCsTittle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.shop_tv, "field 'mShopTv'");
    target.mShopTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.charge_date, "field 'mChargeDate'");
    target.mChargeDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.deadline_date, "field 'mDeadlineDate'");
    target.mDeadlineDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.charge_money, "field 'mChargeMoney'");
    target.mChargeMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.extra_flux, "field 'mExtraFlux'");
    target.mExtraFlux = (EditText) view;
    view = finder.findRequiredView(source, R.id.commit, "field 'mCommit'");
    target.mCommit = (TextView) view;
  }

  /**
   * Nulls each field inject assigned, so no view references remain on the activity.
   */
  public static void reset(NewFourChargeRecordActivity target) {
    target.mCsTittle = null;
    target.mShopTv = null;
    target.mChargeDate = null;
    target.mDeadlineDate = null;
    target.mChargeMoney = null;
    target.mExtraFlux = null;
    target.mCommit = null;
  }
}
