/*
 * Looks up the title bar, the tab strip and the view pager of the shop monitor layout by id, casts
 * each one to its field's type and stores it in the activity. reset sets all three fields back to
 * null. Every lookup is required, so a layout lacking any of these ids makes inject fail.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ShopMonitorActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ShopMonitorActivity target, Object source)
    {
        View view;

        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (TitleBarView) (view);

        view = finder.findRequiredView(source, R.id.shop_monitor_tabs, "field 'mShopMonitorTabs'");
        target.mShopMonitorTabs = (PagerSlidingTabStrip) (view);

        view = finder.findRequiredView(source, R.id.shop_monitor_viewPager, "field 'mShopMonitorViewPager'");
        target.mShopMonitorViewPager = (MainViewPager) (view);
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ShopMonitorActivity target)
    {
        target.mAssButton = null;
        target.mShopMonitorTabs = null;
        target.mShopMonitorViewPager = null;
    }
}
