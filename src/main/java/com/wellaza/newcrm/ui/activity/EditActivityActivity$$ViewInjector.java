/*
 * Binds each view field of the activity-editing screen to its layout view and later clears those
 * fields again. inject looks up one resource id per field in the given source, casts the view to
 * the field's declared type and stores it on the target. reset sets the same sixteen fields back
 * to null. The two methods have to stay in step: a field added to one belongs in the other.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class EditActivityActivity$$ViewInjector {
    /**
     * Sixteen lookups, one per field. The quoted text passed to findRequiredView names the field
     * so that a missing id can be reported. If a layout view is not of the declared widget type,
     * the cast throws a ClassCastException at bind time instead of failing later.
     */
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.EditActivityActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ana_l_favorable_type, "field 'mAcaFavorableType'");
        target.mAcaFavorableType = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ana_save, "field 'mAssButton'");
        // The save control is a TitleBarView rather than a plain button. The screen wires its own
        // button listener to it instead of a normal click listener.
        target.mAssButton = (com.wellaza.newcrm.widget.TitleBarView) view;
        view = finder.findRequiredView(source, R.id.ana_select_shop, "field 'mAnaSelectShop'");
        target.mAnaSelectShop = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ana_select_user_type, "field 'mAnaSelectUserType'");
        target.mAnaSelectUserType = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ana_tv_favorable_type, "field 'mAnaTvFavorableType'");
        target.mAnaTvFavorableType = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_select_user_type, "field 'mAnaTvSelectUserType'");
        target.mAnaTvSelectUserType = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_select_shop, "field 'mAnaTvSelectShop'");
        target.mAnaTvSelectShop = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_et_min, "field 'mAnaEtMin'");
        target.mAnaEtMin = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.ana_et_favorable, "field 'mAnaEtFavorable'");
        target.mAnaEtFavorable = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.bet_money_ll, "field 'mBetMoneyLl'");
        target.mBetMoneyLl = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ana_et_shop_ratio, "field 'mAnaEtShopRatio'");
        target.mAnaEtShopRatio = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.ana_et_count, "field 'mAnaEtCount'");
        target.mAnaEtCount = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.ana_tv_start_time, "field 'mAnaTvStartTime'");
        target.mAnaTvStartTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ana_tv_end_time, "field 'mAnaTvEndTime'");
        target.mAnaTvEndTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reject_activity_ll, "field 'mSuijill'");
        target.mSuijill = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.reject_activity_listview, "field 'mSuijiListview'");
        // The list that shows the random-discount rules. It is an AutoHeightListView rather than a
        // standard ListView.
        target.mSuijiListview = (com.wellaza.newcrm.widget.AutoHeightListView) view;
    }

    /**
     * Releases every bound view on the target by nulling the same sixteen fields that inject
     * fills. After this call the target holds no references to the layout's views.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.EditActivityActivity target) {
        target.mAcaFavorableType = null;
        target.mAssButton = null;
        target.mAnaSelectShop = null;
        target.mAnaSelectUserType = null;
        target.mAnaTvFavorableType = null;
        target.mAnaTvSelectUserType = null;
        target.mAnaTvSelectShop = null;
        target.mAnaEtMin = null;
        target.mAnaEtFavorable = null;
        target.mBetMoneyLl = null;
        target.mAnaEtShopRatio = null;
        target.mAnaEtCount = null;
        target.mAnaTvStartTime = null;
        target.mAnaTvEndTime = null;
        target.mSuijill = null;
        target.mSuijiListview = null;
    }
}
