/*
 * Binds the three views of the online-order screen into the target activity's fields and clears
 * them again. inject looks each view up by id through the finder, whose findRequiredView fails
 * when the view is absent, then casts it to the field's widget type.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class OnLineOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.OnLineOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (com.wellaza.newcrm.widget.TitleBarView) view;
    view = finder.findRequiredView(source, R.id.shop_signed_tabs, "field 'mShopSignedTabs'");
    target.mShopSignedTabs = (com.wellaza.newcrm.widget.PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.shop_signed_viewPager, "field 'mShopSignedViewPager'");
    target.mShopSignedViewPager = (com.wellaza.newcrm.widget.MainViewPager) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the views can be released; a field added to
   * inject must also be cleared here.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.OnLineOrderActivity target) {
    target.mAssButton = null;
    target.mShopSignedTabs = null;
    target.mShopSignedViewPager = null;
  }
}
