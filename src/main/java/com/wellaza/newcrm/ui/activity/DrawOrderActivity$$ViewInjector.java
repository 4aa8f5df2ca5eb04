/*
 * Binds DrawOrderActivity's title bar, tab strip and pager to their layout ids, casting each found
 * view to the widget type its field declares. A missing id makes findRequiredView fail, naming the
 * field. reset clears all three references after the screen is torn down.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class DrawOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DrawOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.draw_order_tabs, "field 'mDrawOrderTabs'");
    target.mDrawOrderTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.draw_order_viewPager, "field 'mDrawOrderViewPager'");
    target.mDrawOrderViewPager = (MainViewPager) view;
  }

  public static void reset(DrawOrderActivity target) {
    target.mAssButton = null;
    target.mDrawOrderTabs = null;
    target.mDrawOrderViewPager = null;
  }
}
