/*
 * Binds MainActivity's six view fields: inject looks up each id through the ButterKnife finder in
 * the given source, casts the view to the field's widget type and stores it on the target, and
 * reset nulls the same fields again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.TitleBarView;

public class MainActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here, and the
   * quoted field name is the text the finder reports in that case.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_viewPager, "field 'mHomeViewPager'");
    target.mHomeViewPager = (MainViewPager) view;
    view = finder.findRequiredView(source, R.id.main_navt_work, "field 'mMainNavtWork'");
    target.mMainNavtWork = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.main_navt_manage, "field 'mMainNavtManage'");
    target.mMainNavtManage = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.main_navt_my, "field 'mMainNavtMe'");
    target.mMainNavtMe = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.main_navt_bar, "field 'mMainNavtBar'");
    target.mMainNavtBar = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.main_title, "field 'mMainTilte'");
    target.mMainTilte = (TitleBarView) view;
  }

  /**
   * Clears exactly the fields that inject sets, so the target no longer references these views.
   */
  public static void reset(MainActivity target) {
    target.mHomeViewPager = null;
    target.mMainNavtWork = null;
    target.mMainNavtManage = null;
    target.mMainNavtMe = null;
    target.mMainNavtBar = null;
    target.mMainTilte = null;
  }
}
