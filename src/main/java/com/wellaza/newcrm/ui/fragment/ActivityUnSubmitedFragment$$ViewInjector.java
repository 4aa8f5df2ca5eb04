/*
 * Puts the list and pull-refresh views of ActivityUnSubmitedFragment into its fields by their ids,
 * and sets them to null again in reset. The fragment must not use them before inject has run.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class ActivityUnSubmitedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.ActivityUnSubmitedFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at inject time, naming the quoted field.
    view = finder.findRequiredView(source, R.id.acticity_unsubmit_listView, "field 'mActivityUnSubmitListView'");
    target.mActivityUnSubmitListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.acticity_unsubmit_ptr, "field 'mActivityUnSubmitPtr'");
    target.mActivityUnSubmitPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.ActivityUnSubmitedFragment target) {
    target.mActivityUnSubmitListView = null;
    target.mActivityUnSubmitPtr = null;
  }
}
