/*
 * Finds the batch activity list and its pull-to-refresh container by id in the source and assigns
 * them to ApproaledBatchActivityFragment's fields; reset nulls both fields.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ApproaledBatchActivityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApproaledBatchActivityFragment target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is absent, so the
    // fragment_batch_avtivtiy_submit layout used by the fragment must define both ids.
    view = finder.findRequiredView(source, R.id.batch_acticity_manager_listView, "field 'mBatchActivityManagerListView'");
    target.mBatchActivityManagerListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.batch_acticity_manager_ptr, "field 'mBatchActivityManagerPtr'");
    target.mBatchActivityManagerPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(ApproaledBatchActivityFragment target) {
    target.mBatchActivityManagerListView = null;
    target.mBatchActivityManagerPtr = null;
  }
}
