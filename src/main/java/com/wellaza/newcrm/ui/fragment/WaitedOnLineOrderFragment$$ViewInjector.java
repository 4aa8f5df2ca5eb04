/*
 * Wires the online-order fragment to its layout: inject finds the views with ids olo_listView and
 * olo_ptr through the ButterKnife finder, which throws when a required view is absent, and casts
 * them into the two fields; reset sets both fields back to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WaitedOnLineOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.WaitedOnLineOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.olo_listView, "field 'mOloListView'");
    target.mOloListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.olo_ptr, "field 'mOloPtr'");
    target.mOloPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.WaitedOnLineOrderFragment target) {
    target.mOloListView = null;
    target.mOloPtr = null;
  }
}
