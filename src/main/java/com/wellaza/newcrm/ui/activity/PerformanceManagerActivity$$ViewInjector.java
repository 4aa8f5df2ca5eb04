/*
 * Binds the tab strip, view pager and title bar of PerformanceManagerActivity. inject finds each
 * required view by id in the source and casts it into the target field. reset sets the three
 * fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class PerformanceManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PerformanceManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_signed_tabs, "field 'mShopSignedTabs'");
    target.mShopSignedTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.shop_signed_viewPager, "field 'mShopSignedViewPager'");
    target.mShopSignedViewPager = (MainViewPager) view;
    // The ass_button id is cast to a TitleBarView, so the view under that id in the layout must be
    // one or the cast fails.
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
  }

  public static void reset(PerformanceManagerActivity target) {
    target.mShopSignedTabs = null;
    target.mShopSignedViewPager = null;
    target.mAssButton = null;
  }
}
