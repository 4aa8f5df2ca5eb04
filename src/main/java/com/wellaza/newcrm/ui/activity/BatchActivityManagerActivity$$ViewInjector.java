/*
 * Binds the three views BatchActivityManagerActivity uses and releases them again. inject looks
 * each view up by resource id through the ButterKnife Finder and casts it to the field's declared
 * widget type. reset nulls the same fields, so the activity stops holding those views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class BatchActivityManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.BatchActivityManagerActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout, so
    // a layout mismatch shows up at bind time.
    view = finder.findRequiredView(source, R.id.batch_activity_manager_tabs, "field 'mBatchActivityManagerTabs'");
    target.mBatchActivityManagerTabs = (com.wellaza.newcrm.widget.PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.batch_activity_manager_viewPager, "field 'mBatchActivityManagerViewPager'");
    target.mBatchActivityManagerViewPager = (com.wellaza.newcrm.widget.MainViewPager) view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (com.wellaza.newcrm.widget.TitleBarView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.BatchActivityManagerActivity target) {
    target.mBatchActivityManagerTabs = null;
    target.mBatchActivityManagerViewPager = null;
    target.mAssButton = null;
  }
}
