/*
 * Binds the title bar, tab strip and view pager of the bank approval screen into their fields, and
 * reset nulls the same three.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class WorkBankApproalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.WorkBankApproalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    // The ids use approal_reject names while the fields use ApproalManager names. The description
    // string carries the field name shown when the id is missing.
    view = finder.findRequiredView(source, R.id.approal_reject_tabs, "field 'mApproalManagerTabs'");
    target.mApproalManagerTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.approal_reject_viewPager, "field 'mApproalManagerViewPager'");
    target.mApproalManagerViewPager = (MainViewPager) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.WorkBankApproalActivity target) {
    target.mAssButton = null;
    target.mApproalManagerTabs = null;
    target.mApproalManagerViewPager = null;
  }
}
