/*
 * Binds MyTaskActivity's tab strip and pager by required id, so a layout missing either fails
 * during injection; reset clears both fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;

public class MyTaskActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.MyTaskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_task_tabs, "field 'mMyTaskTabs'");
    target.mMyTaskTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.my_task_viewPager, "field 'mMyTaskViewPager'");
    target.mMyTaskViewPager = (MainViewPager) view;
  }

  /**
   * Sets both fields back to null so the target keeps no views.
   */
  public static void reset(MyTaskActivity target) {
    target.mMyTaskTabs = null;
    target.mMyTaskViewPager = null;
  }
}
