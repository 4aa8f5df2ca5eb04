/*
 * Assigns SelectShopAreaActivity's area list from the required view with id shop_area_listview,
 * cast to ListView; reset clears that single field again. A missing or wrongly typed view fails
 * inside inject.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class SelectShopAreaActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectShopAreaActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.shop_area_listview, "field 'mAreaListView'");
        target.mAreaListView = (ListView) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.SelectShopAreaActivity target)
    {
        target.mAreaListView = null;
    }
}
