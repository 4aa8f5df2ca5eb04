/*
 * Looks up BatchActivitySubmitedFragment's list view and pull-to-refresh container by resource id
 * in the given source and stores them in its package-visible fields. reset nulls both so the
 * fragment no longer holds its views. inject must run before either field is used.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class BatchActivitySubmitedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BatchActivitySubmitedFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.batch_acticity_manager_listView, "field 'mBatchActivityManagerListView'");
    target.mBatchActivityManagerListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.batch_acticity_manager_ptr, "field 'mBatchActivityManagerPtr'");
    target.mBatchActivityManagerPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(BatchActivitySubmitedFragment target) {
    target.mBatchActivityManagerListView = null;
    target.mBatchActivityManagerPtr = null;
  }
}
