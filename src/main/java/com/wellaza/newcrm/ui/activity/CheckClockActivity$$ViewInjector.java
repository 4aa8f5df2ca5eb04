/*
 * Binds CheckClockActivity's pager, bottom radio group, its two radio buttons and the title bar by
 * resource id, casting each to the field's type. reset clears all five fields. Each
 * findRequiredView call fails with the quoted field name if the layout lacks that id.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class CheckClockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.CheckClockActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkclock_viewPager, "field 'mCheckClockViewPager'");
    target.mCheckClockViewPager = (com.wellaza.newcrm.widget.MainViewPager) view;
    view = finder.findRequiredView(source, R.id.check_navt_bar, "field 'mCheckNavtBar'");
    target.mCheckNavtBar = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.check_navt_punch, "field 'mCheckNavtPunch'");
    target.mCheckNavtPunch = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.check_navt_statistic, "field 'mCheckNavtStatistic'");
    target.mCheckNavtStatistic = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTitle'");
    target.mMainTitle = (com.wellaza.newcrm.widget.TitleBarView) view;
  }

  /**
   * After reset the activity holds no references into its view hierarchy, so none of these fields
   * may be used until inject runs again.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.CheckClockActivity target) {
    target.mCheckClockViewPager = null;
    target.mCheckNavtBar = null;
    target.mCheckNavtPunch = null;
    target.mCheckNavtStatistic = null;
    target.mMainTitle = null;
  }
}
