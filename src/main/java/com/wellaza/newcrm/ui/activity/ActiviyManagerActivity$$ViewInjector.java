/*
 * Binds the tab strip, the view pager and the title bar of the activity-management screen to
 * fields of ActiviyManagerActivity, and clears them again. inject finds each required view by id
 * through the ButterKnife finder and casts it to the field's type. reset sets all three fields
 * back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

public class ActiviyManagerActivity$$ViewInjector {
  /**
   * Each view is required, and the quoted text names the field in the error raised when an id is
   * missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ActiviyManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_manager_tabs, "field 'mActivityManagerTabs'");
    target.mActivityManagerTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.activity_manager_viewPager, "field 'mActivityManagerViewPager'");
    target.mActivityManagerViewPager = (MainViewPager) view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
  }

  /**
   * Undoes inject, so the activity no longer holds its views.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.ActiviyManagerActivity target) {
    target.mActivityManagerTabs = null;
    target.mActivityManagerViewPager = null;
    target.mAssButton = null;
  }
}
