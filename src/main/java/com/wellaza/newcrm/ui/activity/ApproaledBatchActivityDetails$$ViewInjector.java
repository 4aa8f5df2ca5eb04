/*
 * Binds the approval detail screen's view fields to views found by resource ID, and clears them
 * again. inject looks up each ID through the finder's required lookup, so an ID that is missing
 * from the source fails at once instead of leaving a null field. It then casts each view to the
 * type its field declares. reset sets all nineteen of those fields back to null. Because inject
 * searches the source for these IDs, the layout holding them must already be in place when it
 * runs.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ApproaledBatchActivityDetails$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ApproaledBatchActivityDetails target, Object source) {
        View view;
        // The quoted text only names the field in the error the finder raises when this ID is
        // absent; it plays no part in which view is returned.
        view = finder.findRequiredView(source, R.id.agree_commit, "field 'mAgreeCommit'");
        target.mAgreeCommit = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reject_commit, "field 'mRejectCommit'");
        target.mRejectCommit = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.object_listview, "field 'mObjectListview'");
        // The cast must match the field's declared widget class; if the layout puts a different
        // class under object_listview, injection stops here with a ClassCastException.
        target.mObjectListview = (com.wellaza.newcrm.widget.AutoHeightListView) view;
        view = finder.findRequiredView(source, R.id.activity_topic, "field 'mActivityTopic'");
        target.mActivityTopic = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.area_list, "field 'mAreaList'");
        target.mAreaList = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.area_tv, "field 'mAreaTv'");
        target.mAreaTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_favorable_type, "field 'mAnaTvFavorableType'");
        target.mAnaTvFavorableType = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_select_user_type, "field 'mAnaTvSelectUserType'");
        target.mAnaTvSelectUserType = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.object_type, "field 'mObjectTypeTv'");
        target.mObjectTypeTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_et_min, "field 'mAnaEtMin'");
        target.mAnaEtMin = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_et_favorable, "field 'mAnaEtFavorable'");
        target.mAnaEtFavorable = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.bet_money_ll, "field 'mBetMoneyLl'");
        target.mBetMoneyLl = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ana_et_shop_ratio, "field 'mAnaEtShopRatio'");
        target.mAnaEtShopRatio = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_et_count, "field 'mAnaEtCount'");
        target.mAnaEtCount = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_start_time, "field 'mAnaTvStartTime'");
        target.mAnaTvStartTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_end_time, "field 'mAnaTvEndTime'");
        target.mAnaTvEndTime = (android.widget.TextView) view;
        // Field names and ID names differ here, so reject_activity_ll fills mSuijill and
        // reject_activity_listview fills mSuijiListview; renaming either side means keeping this
        // mapping and the activity's annotations in step.
        view = finder.findRequiredView(source, R.id.reject_activity_ll, "field 'mSuijill'");
        target.mSuijill = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.reject_activity_listview, "field 'mSuijiListview'");
        target.mSuijiListview = (com.wellaza.newcrm.widget.AutoHeightListView) view;
        view = finder.findRequiredView(source, R.id.activity_object_num, "field 'mOjectNum'");
        target.mOjectNum = (android.widget.TextView) view;
    }

    /**
     * Only the activity's references are dropped; the views themselves are not touched, and
     * calling inject again fills the fields anew.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.ApproaledBatchActivityDetails target) {
        target.mAgreeCommit = null;
        target.mRejectCommit = null;
        target.mObjectListview = null;
        target.mActivityTopic = null;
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
        target.mSuijill = null;
        target.mSuijiListview = null;
        target.mOjectNum = null;
    }
}
