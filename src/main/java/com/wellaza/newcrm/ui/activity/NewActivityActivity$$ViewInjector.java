/*
 * Copies views from a source into the fields of a NewActivityActivity by resource id, and clears
 * those fields again. inject must run after the activity's layout exists and before any of these
 * fields is read. reset is its counterpart and sets every field that inject filled back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewActivityActivity$$ViewInjector
{
    /**
     * Each findRequiredView call looks up one id in source and fails if no view is found, with the
     * quoted text naming the field in the failure message. Every cast must match the widget type
     * in the layout, or a ClassCastException is thrown at that step.
     */
    public static void inject( ButterKnife.Finder finder, final NewActivityActivity target, Object source )
    {
        View view;
        view = finder.findRequiredView( source, R.id.ana_l_favorable_type,
                "field 'mAcaFavorableType'" );
        target.mAcaFavorableType = ( LinearLayout ) view;
        // The save id is bound as a TitleBarView, not a plain button, because the activity
        // attaches its save click through setButtonClickListener on that widget.
        view = finder.findRequiredView( source, R.id.ana_save, "field 'mAssButton'" );
        target.mAssButton = ( TitleBarView ) view;
        view = finder.findRequiredView( source, R.id.ana_select_shop, "field 'mAnaSelectShop'" );
        target.mAnaSelectShop = ( LinearLayout ) view;
        view = finder.findRequiredView( source, R.id.ana_select_user_type,
                "field 'mAnaSelectUserType'" );
        target.mAnaSelectUserType = ( LinearLayout ) view;
        view = finder.findRequiredView( source, R.id.ana_tv_favorable_type,
                "field 'mAnaTvFavorableType'" );
        target.mAnaTvFavorableType = ( TextView ) view;
        view = finder.findRequiredView( source, R.id.ana_tv_select_user_type,
                "field 'mAnaTvSelectUserType'" );
        target.mAnaTvSelectUserType = ( TextView ) view;
        view = finder.findRequiredView( source, R.id.ana_tv_select_shop, "field 'mAnaTvSelectShop'" );
        target.mAnaTvSelectShop = ( TextView ) view;
        view = finder.findRequiredView( source, R.id.ana_et_min, "field 'mAnaEtMin'" );
        target.mAnaEtMin = ( EditText ) view;
        view = finder.findRequiredView( source, R.id.ana_et_favorable, "field 'mAnaEtFavorable'" );
        target.mAnaEtFavorable = ( EditText ) view;
        view = finder.findRequiredView( source, R.id.bet_money_ll, "field 'mBetMoneyLl'" );
        target.mBetMoneyLl = ( LinearLayout ) view;
        view = finder.findRequiredView( source, R.id.ana_et_shop_ratio, "field 'mAnaEtShopRatio'" );
        target.mAnaEtShopRatio = ( EditText ) view;
        view = finder.findRequiredView( source, R.id.ana_et_count, "field 'mAnaEtCount'" );
        target.mAnaEtCount = ( EditText ) view;
        view = finder.findRequiredView( source, R.id.ana_tv_start_time, "field 'mAnaTvStartTime'" );
        target.mAnaTvStartTime = ( TextView ) view;
        view = finder.findRequiredView( source, R.id.ana_tv_end_time, "field 'mAnaTvEndTime'" );
        target.mAnaTvEndTime = ( TextView ) view;
    }

    /**
     * Nulls the same fourteen fields that inject assigns, so the activity holds no views after it
     * is reset.
     */
    public static void reset( NewActivityActivity target )
    {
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
    }
}
