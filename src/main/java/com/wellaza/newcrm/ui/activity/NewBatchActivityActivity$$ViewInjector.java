/*
 * Copies nineteen views of NewBatchActivityActivity, found by id in the given source, into the
 * activity's package-visible fields; reset sets the same fields back to null. Each lookup is
 * followed by a plain cast, so a view whose class does not match the field's type fails with a
 * ClassCastException at that step rather than later in the activity. Each lookup-and-assign pair
 * is independent of the others, and their order has no effect on the result.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

/**
 * Binds the views of NewBatchActivityActivity by id; each lookup is required, so a missing id fails inside inject.
 */
public class NewBatchActivityActivity$$ViewInjector {
  /**
   * The third argument of each findRequiredView call names the target field, and that name appears
   * in the error raised when the id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.NewBatchActivityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ana_l_favorable_type, "field 'mAcaFavorableType'");
    target.mAcaFavorableType = (LinearLayout) view;
    // The save control is the title bar with id ana_save; the activity attaches its save handler
    // to this bar's button rather than to a separate button view.
    view = finder.findRequiredView(source, R.id.ana_save, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.ana_object_type, "field 'mAnaObjectType'");
    target.mAnaObjectType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_activity_object, "field 'mAddActivityObject'");
    target.mAddActivityObject = (LinearLayout) view;
    // The target list must be an AutoHeightListView. The activity sets its adapter and switches
    // its visibility against the area row when the target type changes.
    view = finder.findRequiredView(source, R.id.object_listview, "field 'mObjectListview'");
    target.mObjectListview = (AutoHeightListView) view;
    // The topic field must be a ContainsEmojiEditText, not a plain EditText, or the cast fails
    // here.
    view = finder.findRequiredView(source, R.id.activity_topic, "field 'mActivityTopic'");
    target.mActivityTopic = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.ana_select_user_type, "field 'mAnaSelectUserType'");
    target.mAnaSelectUserType = (LinearLayout) view;
    // area_list is the row shown in place of the shop list when the target type is area.
    view = finder.findRequiredView(source, R.id.area_list, "field 'mAreaList'");
    target.mAreaList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv'");
    target.mAreaTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ana_tv_favorable_type, "field 'mAnaTvFavorableType'");
    target.mAnaTvFavorableType = (TextView) view;
    view = finder.findRequiredView(source, R.id.ana_tv_select_user_type, "field 'mAnaTvSelectUserType'");
    target.mAnaTvSelectUserType = (TextView) view;
    view = finder.findRequiredView(source, R.id.object_type, "field 'mObjectTypeTv'");
    target.mObjectTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ana_et_min, "field 'mAnaEtMin'");
    target.mAnaEtMin = (EditText) view;
    view = finder.findRequiredView(source, R.id.ana_et_favorable, "field 'mAnaEtFavorable'");
    target.mAnaEtFavorable = (EditText) view;
    // bet_money_ll is the row the activity hides in random discount mode and shows in fixed
    // reduction mode.
    view = finder.findRequiredView(source, R.id.bet_money_ll, "field 'mBetMoneyLl'");
    target.mBetMoneyLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ana_et_shop_ratio, "field 'mAnaEtShopRatio'");
    target.mAnaEtShopRatio = (EditText) view;
    view = finder.findRequiredView(source, R.id.ana_et_count, "field 'mAnaEtCount'");
    target.mAnaEtCount = (EditText) view;
    view = finder.findRequiredView(source, R.id.ana_tv_start_time, "field 'mAnaTvStartTime'");
    target.mAnaTvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ana_tv_end_time, "field 'mAnaTvEndTime'");
    target.mAnaTvEndTime = (TextView) view;
  }

  /**
   * Nulls every field set in inject, in the same order, so the activity drops its references to
   * the views.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.NewBatchActivityActivity target) {
    target.mAcaFavorableType = null;
    target.mAssButton = null;
    target.mAnaObjectType = null;
    target.mAddActivityObject = null;
    target.mObjectListview = null;
    target.mActivityTopic = null;
    target.mAnaSelectUserType = null;
    target.mAreaList = null;
    target.mAreaTv = null;
    target.mAnaTvFavorableType = null;
    target.mAnaTvSelectUserType = null;
    target.mObjectTypeTv = null;
    target.mAnaEtMin = null;
    target.mAnaEtFavorable = null;
    target.mBetMoneyLl = null;
    target.mAnaEtShopRatio = null;
    target.mAnaEtCount = null;
    target.mAnaTvStartTime = null;
    target.mAnaTvEndTime = null;
  }
}
