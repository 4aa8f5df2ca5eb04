/*
 * Fills the signed-shop screen's tab strip, view pager and title bar fields from the views in
 * source that have matching ids, casting each one. reset clears the same three fields. The lookups
 * are required ones, so a layout lacking any of these ids makes inject fail rather than leave a
 * field null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ShopSignedActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopSignedActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.shop_signed_tabs, "field 'mShopSignedTabs'");
        target.mShopSignedTabs = (PagerSlidingTabStrip) (view);

        view = finder.findRequiredView(source, R.id.shop_signed_viewPager, "field 'mShopSignedViewPager'");
        target.mShopSignedViewPager = (MainViewPager) (view);

        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopSignedActivity target)
    {
        target.mShopSignedTabs = null;
        target.mShopSignedViewPager = null;
        target.mAssButton = null;
    }
}
