/*
 * Binds the result list of a ShopInfoDisplayActivity by resource id as a ListView; reset clears
 * the field so no view reference outlives the activity.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ShopInfoDisplayActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopInfoDisplayActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_info_listview, "field 'mShopInfoListview'");
        target.mShopInfoListview = (ListView) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopInfoDisplayActivity target) {
        target.mShopInfoListview = null;
    }
}
