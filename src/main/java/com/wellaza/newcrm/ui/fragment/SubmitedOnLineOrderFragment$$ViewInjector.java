/*
 * Binds the fragment's list and pull-to-refresh views by id into its fields, and reset clears both
 * so the fragment stops holding them.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class SubmitedOnLineOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.SubmitedOnLineOrderFragment target, Object source) {
    View view;
    // The description string names the field, which the finder can use when reporting that a
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.olo_listView, "field 'mOloListView'");
    target.mOloListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.olo_ptr, "field 'mOloPtr'");
    target.mOloPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.SubmitedOnLineOrderFragment target) {
    target.mOloListView = null;
    target.mOloPtr = null;
  }
}
