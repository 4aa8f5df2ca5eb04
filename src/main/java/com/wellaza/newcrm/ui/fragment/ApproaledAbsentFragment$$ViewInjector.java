/*
 * Looks up the list and pull-to-refresh views by id in the given source, casts them onto
 * ApproaledAbsentFragment's fields, and reset sets both fields back to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ApproaledAbsentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApproaledAbsentFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.approal_listView, "field 'mApproalListView'");
    target.mApproalListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.approal_ptr, "field 'mApproalPtr'");
    target.mApproalPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(ApproaledAbsentFragment target) {
    target.mApproalListView = null;
    target.mApproalPtr = null;
  }
}
