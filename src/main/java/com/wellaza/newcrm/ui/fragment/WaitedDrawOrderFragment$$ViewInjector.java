/*
 * Connects the draw-order fragment's list and pull-to-refresh fields to views in its layout:
 * inject looks each one up by id as a required view and casts it to its widget type, and reset
 * drops both references by setting them to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WaitedDrawOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.WaitedDrawOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.olo_listView, "field 'mOloListView'");
    target.mOloListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.olo_ptr, "field 'mOloPtr'");
    target.mOloPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.WaitedDrawOrderFragment target) {
    target.mOloListView = null;
    target.mOloPtr = null;
  }
}
