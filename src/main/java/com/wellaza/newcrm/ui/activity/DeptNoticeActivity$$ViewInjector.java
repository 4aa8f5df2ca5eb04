/*
 * Binds DeptNoticeActivity's title bar, tab strip and pager by resource id, casting each view to
 * its field's type. reset nulls those three fields. findRequiredView fails with the quoted field
 * name when an id is absent.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DeptNoticeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.DeptNoticeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (com.wellaza.newcrm.widget.TitleBarView) view;
    view = finder.findRequiredView(source, R.id.shop_signed_tabs, "field 'mShopSignedTabs'");
    target.mShopSignedTabs = (com.wellaza.newcrm.widget.PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.shop_signed_viewPager, "field 'mShopSignedViewPager'");
    target.mShopSignedViewPager = (com.wellaza.newcrm.widget.MainViewPager) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.DeptNoticeActivity target) {
    target.mAssButton = null;
    target.mShopSignedTabs = null;
    target.mShopSignedViewPager = null;
  }
}
