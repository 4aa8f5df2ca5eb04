/*
 * Puts the list and pull-refresh views of ActivitySubmitedFragment into its two fields, and clears
 * them again. inject must run before the fragment uses either field, and both are null after
 * reset.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ActivitySubmitedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ActivitySubmitedFragment target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing, so a layout without
    // the view fails at inject time.
    view = finder.findRequiredView(source, R.id.acticity_submit_listView, "field 'mActivitySubmitListView'");
    target.mActivitySubmitListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.acticity_submit_ptr, "field 'mActivitySubmitPtr'");
    target.mActivitySubmitPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.ActivitySubmitedFragment target) {
    target.mActivitySubmitListView = null;
    target.mActivitySubmitPtr = null;
  }
}
