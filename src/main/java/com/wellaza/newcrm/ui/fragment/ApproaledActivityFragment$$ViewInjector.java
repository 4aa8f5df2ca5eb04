/*
 * Resolves the list and pull-to-refresh views by id from the source and assigns them to
 * ApproaledActivityFragment's fields; reset clears both fields to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ApproaledActivityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApproaledActivityFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the layout
    // must declare both views.
    view = finder.findRequiredView(source, R.id.approal_listView, "field 'mApproalListView'");
    target.mApproalListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.approal_ptr, "field 'mApproalPtr'");
    target.mApproalPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(ApproaledActivityFragment target) {
    target.mApproalListView = null;
    target.mApproalPtr = null;
  }
}
