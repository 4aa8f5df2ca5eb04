/*
 * Binds the list view and pull-to-refresh container of BatchActivityUnSubmitedFragment from an
 * inflated source, then clears them again. inject looks up each id through the Finder and casts
 * the result to the field's type. reset nulls both fields so the fragment keeps no view references
 * after teardown.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class BatchActivityUnSubmitedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.BatchActivityUnSubmitedFragment target, Object source) {
    View view;
    // The field description is passed so that a missing id can be reported by the field's name.
    view = finder.findRequiredView(source, R.id.batch_acticity_manager_listView, "field 'mBatchActivityManagerListView'");
    target.mBatchActivityManagerListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.batch_acticity_manager_ptr, "field 'mBatchActivityManagerPtr'");
    target.mBatchActivityManagerPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.BatchActivityUnSubmitedFragment target) {
    target.mBatchActivityManagerListView = null;
    target.mBatchActivityManagerPtr = null;
  }
}
