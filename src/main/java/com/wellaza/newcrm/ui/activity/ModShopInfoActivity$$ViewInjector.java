/*
 * Binds the views of the shop remittance edit screen to the fields of a ModShopInfoActivity, and
 * later clears them again. inject looks up each view by resource id through the ButterKnife finder
 * and casts it to the type of its field, filling seventeen fields. reset sets the same seventeen
 * fields back to null. After reset, any access through these fields sees null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class ModShopInfoActivity$$ViewInjector {
    /**
     * source is the object the finder searches, such as the activity itself. findRequiredView
     * throws, naming the quoted field, when the id is absent from the layout. Injection then stops
     * at that field, and the fields assigned before it stay set. A view of a different class fails
     * at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final ModShopInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.amsi_title, "field 'mAmsiTitle'");
        target.mAmsiTitle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.amsi_odds_tv, "field 'mAmsiOddsTv'");
        target.mAmsiOddsTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.amsi_odds, "field 'mAmsiOdds'");
        target.mAmsiOdds = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.amsi_pro_tv, "field 'mAmsiProTv'");
        target.mAmsiProTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.amsi_pro, "field 'mAmsiPro'");
        target.mAmsiPro = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.amsi_city_tv, "field 'mAmsiCityTv'");
        target.mAmsiCityTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.amsi_city, "field 'mAmsiCity'");
        target.mAmsiCity = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.amsi_bank_code_tv, "field 'mAmsiBankCodeTv'");
        target.mAmsiBankCodeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.amsi_bank_code, "field 'mAmsiBankCode'");
        target.mAmsiBankCode = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.amsi_bank_name, "field 'mAmsiBankName'");
        target.mAmsiBankName = (TextView) view;
        view = finder.findRequiredView(source, R.id.amsi_bank_branch_name, "field 'mAmsiBankBranchName'");
        target.mAmsiBankBranchName = (EditText) view;
        view = finder.findRequiredView(source, R.id.amsi_type_tv, "field 'mAmsiTypeTv'");
        target.mAmsiTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.amsi_type, "field 'mAmsiType'");
        target.mAmsiType = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.amsi_name, "field 'mAmsiName'");
        target.mAmsiName = (EditText) view;
        view = finder.findRequiredView(source, R.id.amsi_bank_number, "field 'mAmsiBankNumber'");
        target.mAmsiBankNumber = (EditText) view;
        // This ScrollView is the view the activity later returns from setSuccessView, so the base
        // class receives exactly what is bound here.
        view = finder.findRequiredView(source, R.id.msi_successView, "field 'mMsiSuccessView'");
        target.mMsiSuccessView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
        target.mMobile = (EditText) view;
    }

    /**
     * Mirrors inject field for field but looks nothing up, so it also runs after an inject that
     * stopped partway.
     */
    public static void reset(ModShopInfoActivity target) {
        target.mAmsiTitle = null;
        target.mAmsiOddsTv = null;
        target.mAmsiOdds = null;
        target.mAmsiProTv = null;
        target.mAmsiPro = null;
        target.mAmsiCityTv = null;
        target.mAmsiCity = null;
        target.mAmsiBankCodeTv = null;
        target.mAmsiBankCode = null;
        target.mAmsiBankName = null;
        target.mAmsiBankBranchName = null;
        target.mAmsiTypeTv = null;
        target.mAmsiType = null;
        target.mAmsiName = null;
        target.mAmsiBankNumber = null;
        target.mMsiSuccessView = null;
        target.mMobile = null;
    }
}
