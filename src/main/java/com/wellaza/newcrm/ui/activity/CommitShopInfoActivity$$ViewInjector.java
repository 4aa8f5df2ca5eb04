/*
 * Binds the activity's view fields to the views in its layout, and releases them again. inject
 * looks up each id on the given source through the ButterKnife Finder, casts the view to the
 * field's type and stores it in the matching field of CommitShopInfoActivity. reset sets every one
 * of those fields back to null. These direct assignments compile only because the fields are
 * non-private and in the same package.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class CommitShopInfoActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description, which names the field, when an id is absent
   * from the source. So every one of these twenty views must exist in the layout, and a view of
   * another type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.CommitShopInfoActivity activity, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTitle'");
    activity.mCsTitle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.cs_odds_tv, "field 'mCsOddsTv'");
    activity.mCsOddsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.cs_odds, "field 'mCsOdds'");
    activity.mCsOdds = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cs_bank_name, "field 'mCsBankName'");
    activity.mCsBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.cs_bank_branch_name, "field 'mCsBankBranchName'");
    activity.mCsBankBranchName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.cs_name, "field 'mCsName'");
    activity.mCsName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.cs_bank_number, "field 'mCsBankNumber'");
    activity.mCsBankNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.cs_commit, "field 'mCsCommit'");
    activity.mCsCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_pro_tv, "field 'mAcsProTv'");
    activity.mAcsProTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_pro, "field 'mAcsPro'");
    activity.mAcsPro = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_city_tv, "field 'mAcsCityTv'");
    activity.mAcsCityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_city, "field 'mAcsCity'");
    activity.mAcsCity = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_bank_code_tv, "field 'mAcsBankCodeTv'");
    activity.mAcsBankCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_bank_code, "field 'mAcsBankCode'");
    activity.mAcsBankCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_type_tv, "field 'mAcsTypeTv'");
    activity.mAcsTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.acs_type, "field 'mAcsType'");
    activity.mAcsType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.memo, "field 'mMemo'");
    activity.mMemo = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.i_image, "field 'mIImage'");
    activity.mIImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.a_image, "field 'mAImage'");
    activity.mAImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.r_image, "field 'mRImage'");
    activity.mRImage = (ImageView) view;
  }

  /**
   * After reset the activity holds no view references, so any later use of these fields throws
   * NullPointerException.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.CommitShopInfoActivity activity) {
    activity.mCsTitle = null;
    activity.mCsOddsTv = null;
    activity.mCsOdds = null;
    activity.mCsBankName = null;
    activity.mCsBankBranchName = null;
    activity.mCsName = null;
    activity.mCsBankNumber = null;
    activity.mCsCommit = null;
    activity.mAcsProTv = null;
    activity.mAcsPro = null;
    activity.mAcsCityTv = null;
    activity.mAcsCity = null;
    activity.mAcsBankCodeTv = null;
    activity.mAcsBankCode = null;
    activity.mAcsTypeTv = null;
    activity.mAcsType = null;
    activity.mMemo = null;
    activity.mIImage = null;
    activity.mAImage = null;
    activity.mRImage = null;
  }
}
