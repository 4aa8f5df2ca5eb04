/*
 * Binds the title bar, the tab strip and the page view of ApproalRejectActivity to its fields by
 * id. inject finds and casts each view through the Finder, and reset sets the same three fields
 * back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ApproalRejectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ApproalRejectActivity target, Object source) {
    View view;
    // Each field is looked up by its id, with the field name passed along as a description.
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.approal_reject_tabs, "field 'mApproalManagerTabs'");
    target.mApproalManagerTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.approal_reject_viewPager, "field 'mApproalManagerViewPager'");
    target.mApproalManagerViewPager = (MainViewPager) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.ApproalRejectActivity target) {
    target.mAssButton = null;
    target.mApproalManagerTabs = null;
    target.mApproalManagerViewPager = null;
  }
}
