/*
 * Binds UnusualOrderFragment's list and pull-refresh views: inject finds each required id in
 * source and casts it into the target field, and reset nulls both.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class UnusualOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnusualOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fsol_listView, "field 'mFsolListView'");
    target.mFsolListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.fsol_ptr, "field 'mFsolPtr'");
    target.mFsolPtr = (PullRefreshFrameLayout) view;
  }

  /**
   * Clearing the fields drops the fragment's references to the old view tree.
   */
  public static void reset(UnusualOrderFragment target) {
    target.mFsolListView = null;
    target.mFsolPtr = null;
  }
}
