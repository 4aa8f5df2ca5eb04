/*
 * Binds WaitedApproalFragment's plain ListView and pull-refresh layout: inject finds each required
 * id in source and casts it into the target field, and reset nulls both.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WaitedApproalFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitedApproalFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderstatus_listView, "field 'mOrderstatusListView'");
    target.mOrderstatusListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.fsol_ptr, "field 'mFsolPtr'");
    target.mFsolPtr = (PullRefreshFrameLayout) view;
  }

  /**
   * After reset the fragment holds no view references until inject runs again.
   */
  public static void reset(WaitedApproalFragment target) {
    target.mOrderstatusListView = null;
    target.mFsolPtr = null;
  }
}
