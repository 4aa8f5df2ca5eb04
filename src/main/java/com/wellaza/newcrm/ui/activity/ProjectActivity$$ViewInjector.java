/*
 * Binds the title bar, tab strip and view pager of the project screen to their layout views
 * through the ButterKnife finder, which reports the quoted field name when a view is absent. reset
 * nulls all three fields again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ProjectActivity$$ViewInjector {
  /**
   * The casts must match the view types declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.shop_signed_tabs, "field 'mShopSignedTabs'");
    target.mShopSignedTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.shop_signed_viewPager, "field 'mShopSignedViewPager'");
    target.mShopSignedViewPager = (MainViewPager) view;
  }

  public static void reset(ProjectActivity target) {
    target.mAssButton = null;
    target.mShopSignedTabs = null;
    target.mShopSignedViewPager = null;
  }
}
