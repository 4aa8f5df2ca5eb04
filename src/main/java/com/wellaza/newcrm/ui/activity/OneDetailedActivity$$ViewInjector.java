/*
 * Binds OneDetailedActivity's view fields to views found in a source, and clears them again.
 * inject looks up each of nineteen ids through the ButterKnife Finder, casts each view to the
 * field's declared type and stores it on the target. reset sets the same nineteen fields back to
 * null. inject must have run before the activity touches any of these fields, and reset undoes it
 * when the views are released.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class OneDetailedActivity$$ViewInjector {
  /**
   * Every lookup is required: the Finder stops with an error quoting the description string, such
   * as "field 'mCsTitle'", when an id is absent, and each cast fails if the view found is of
   * another class. So the layout must hold all nineteen ids, each with a matching view type.
   */
  public static void inject(ButterKnife.Finder finder, final OneDetailedActivity target, Object source) {
    // One local is reused for every lookup; each value is cast and stored before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTitle'");
    target.mCsTitle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.cs_odds_tv, "field 'mCsOddsTv'");
    target.mCsOddsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.cs_odds, "field 'mCsOdds'");
    target.mCsOdds = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cs_bank_name, "field 'mCsBankName'");
    target.mCsBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.cs_bank_branch_name, "field 'mCsBankBranchName'");
    target.mCsBankBranchName = (EditText) view;
    view = finder.findRequiredView(source, R.id.cs_name, "field 'mCsName'");
    target.mCsName = (EditText) view;
    view = finder.findRequiredView(source, R.id.cs_bank_number, "field 'mCsBankNumber'");
    target.mCsBankNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.cs_commit, "field 'mCsCommit'");
    target.mCsCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_pro_tv, "field 'mAcsProTv'");
    target.mAcsProTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_pro, "field 'mAcsPro'");
    target.mAcsPro = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_city_tv, "field 'mAcsCityTv'");
    target.mAcsCityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_city, "field 'mAcsCity'");
    target.mAcsCity = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_bank_code_tv, "field 'mAcsBankCodeTv'");
    target.mAcsBankCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_bank_code, "field 'mAcsBankCode'");
    target.mAcsBankCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_type_tv, "field 'mAcsTypeTv'");
    target.mAcsTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_type, "field 'mAcsType'");
    target.mAcsType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.i_image, "field 'mIImage'");
    target.mIImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.a_image, "field 'mAImage'");
    target.mAImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    target.mRImage = (ImageView) view;
  }

  /**
   * Nulls every bound field so the target keeps no references to the old views; the fields must be
   * bound again before any further use.
   */
  public static void reset(OneDetailedActivity target) {
    target.mCsTitle = null;
    target.mCsOddsTv = null;
    target.mCsOdds = null;
    target.mCsBankName = null;
    target.mCsBankBranchName = null;
    target.mCsName = null;
    target.mCsBankNumber = null;
    target.mCsCommit = null;
    target.mAcsProTv = null;
    target.mAcsPro = null;
    target.mAcsCityTv = null;
    target.mAcsCity = null;
    target.mAcsBankCodeTv = null;
    target.mAcsBankCode = null;
    target.mAcsTypeTv = null;
    target.mAcsType = null;
    target.mIImage = null;
    target.mAImage = null;
    target.mRImage = null;
  }
}
