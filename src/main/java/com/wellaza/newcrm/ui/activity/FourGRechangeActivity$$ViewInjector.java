/*
 * Binds the activity's three view fields to their layout ids through ButterKnife's Finder, and
 * clears them again in reset.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

public class FourGRechangeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FourGRechangeActivity target, Object source) {
    View view;
    // The description string names the field in the error that ButterKnife raises when this id is
    // not found in the source.
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.device_back_listview, "field 'mDeviceListView'");
    target.mDeviceListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.device_back_ptr, "field 'mDevicePtr'");
    target.mDevicePtr = (PullRefreshFrameLayout) view;
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  public static void reset(FourGRechangeActivity target) {
    target.mAssButton = null;
    target.mDeviceListView = null;
    target.mDevicePtr = null;
  }
}
