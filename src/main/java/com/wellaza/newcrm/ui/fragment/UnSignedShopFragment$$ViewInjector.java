/*
 * Binds UnSignedShopFragment's two views: inject looks up each required id in source and casts it
 * into the matching target field, and reset sets both fields back to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class UnSignedShopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnSignedShopFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fss_listView, "field 'mFssListView'");
    target.mFssListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.fss_ptr, "field 'mFssPtr'");
    target.mFssPtr = (PullRefreshFrameLayout) view;
  }

  /**
   * Drops the view references so the fragment holds none after reset.
   */
  public static void reset(UnSignedShopFragment target) {
    target.mFssListView = null;
    target.mFssPtr = null;
  }
}
