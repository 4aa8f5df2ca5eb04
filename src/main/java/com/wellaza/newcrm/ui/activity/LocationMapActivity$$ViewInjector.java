/*
 * Finds the four views of LocationMapActivity by id in the given source and assigns them to its
 * package-visible fields; reset nulls the same fields again. Each lookup uses findRequiredView, so
 * a missing id stops injection with an error instead of leaving a null field, and each result is
 * cast to the field's declared type.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class LocationMapActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.LocationMapActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.shop_map_title, "field 'mTitle'");
        target.mTitle = (TitleBarView) (view);

        view = finder.findRequiredView(source, R.id.shop_map_name, "field 'mShopName'");
        target.mShopName = (TextView) (view);

        view = finder.findRequiredView(source, R.id.shop_map_old, "field 'mOldLocation'");
        target.mOldLocation = (TextView) (view);

        view = finder.findRequiredView(source, R.id.shop_map_current, "field 'mCurrentLocation'");
        target.mCurrentLocation = (TextView) (view);
    }

    /**
     * Clears each bound field so the activity no longer holds its views.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.LocationMapActivity target)
    {
        target.mTitle = null;
        target.mShopName = null;
        target.mOldLocation = null;
        target.mCurrentLocation = null;
    }
}
