/*
 * Wires the location list and its pull-to-refresh container from the layout into the activity, and
 * reset nulls both fields. Each lookup is required, so a layout missing either id fails inside
 * inject instead of leaving a field null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ShopLocationActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopLocationActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.shop_location_listview, "field 'mShopLocationListView'");
        target.mShopLocationListView = (LoadMoreListView) (view);

        view = finder.findRequiredView(source, R.id.shop_location_ptr, "field 'mShopLocationPtr'");
        target.mShopLocationPtr = (PullRefreshFrameLayout) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopLocationActivity target)
    {
        target.mShopLocationListView = null;
        target.mShopLocationPtr = null;
    }
}
