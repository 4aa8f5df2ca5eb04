/*
 * Binds the fragment's list view and pull-to-refresh layout from an inflated layout and clears
 * them again; inject looks up each required id and casts it, and reset nulls both fields.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class SignedShopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SignedShopFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fss_listView, "field 'mFssListView'");
    target.mFssListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.fss_ptr, "field 'mFssPtr'");
    target.mFssPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(SignedShopFragment target) {
    target.mFssListView = null;
    target.mFssPtr = null;
  }
}
