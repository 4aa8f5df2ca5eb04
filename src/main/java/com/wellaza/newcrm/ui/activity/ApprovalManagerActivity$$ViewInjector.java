/*
 * Binds three fields of the approval manager screen, the title bar, the tab strip and the view
 * pager, to their views by required lookup and a cast to each declared widget type. reset sets the
 * same three fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ApprovalManagerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.ApprovalManagerActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
        target.mAssButton = (com.wellaza.newcrm.widget.TitleBarView) view;
        view = finder.findRequiredView(source, R.id.approal_manager_tabs, "field 'mApproalRejectTabs'");
        target.mApproalRejectTabs = (com.wellaza.newcrm.widget.PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.approal_manager_viewPager, "field 'mApproalRejectViewPager'");
        target.mApproalRejectViewPager = (com.wellaza.newcrm.widget.MainViewPager) view;
    }

    public static void reset(com.wellaza.newcrm.ui.activity.ApprovalManagerActivity target) {
        target.mAssButton = null;
        target.mApproalRejectTabs = null;
        target.mApproalRejectViewPager = null;
    }
}
