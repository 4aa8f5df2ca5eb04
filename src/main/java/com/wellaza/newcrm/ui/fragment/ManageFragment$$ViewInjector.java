/*
 * Binds ManageFragment's view fields to its layout and clears them again. inject finds each of
 * seven required views by id in source and assigns it to target, casting all but the last to
 * TextView or LinearLayout; reset nulls the same seven fields.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class ManageFragment$$ViewInjector {
  /**
   * findRequiredView fails on a missing id, with the quoted field name identifying the view, so
   * every one of these ids must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final ManageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_monitor, "field 'mShopMonitor'");
    target.mShopMonitor = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_balance, "field 'mShopBalance'");
    target.mShopBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.operation_analysis, "field 'mOperationAnalysis'");
    target.mOperationAnalysis = (TextView) view;
    view = finder.findRequiredView(source, R.id.performance_management, "field 'mPerformanceManagement'");
    target.mPerformanceManagement = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_info_query, "field 'mShopInfoQuery'");
    target.mShopInfoQuery = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_one, "field 'mNumOne'");
    target.mNumOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view1, "field 'mview1'");
    // This field is declared as a plain View, so no cast is applied and any widget type fits.
    target.mview1 = view;
  }

  /**
   * Afterwards every bound field is null, so handlers must not run against the fragment's views
   * after reset.
   */
  public static void reset(ManageFragment target) {
    target.mShopMonitor = null;
    target.mShopBalance = null;
    target.mOperationAnalysis = null;
    target.mPerformanceManagement = null;
    target.mShopInfoQuery = null;
    target.mNumOne = null;
    target.mview1 = null;
  }
}
