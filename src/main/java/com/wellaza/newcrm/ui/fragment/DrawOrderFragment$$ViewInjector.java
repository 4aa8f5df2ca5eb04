/*
 * Binds the two views of DrawOrderFragment. inject looks each id up in the source through the
 * Finder, casts the view and stores it in mOloListView or mOloPtr, and reset sets both fields back
 * to null.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.LoadMoreListView;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class DrawOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DrawOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.olo_listView, "field 'mOloListView'");
    target.mOloListView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.olo_ptr, "field 'mOloPtr'");
    target.mOloPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(DrawOrderFragment target) {
    target.mOloListView = null;
    target.mOloPtr = null;
  }
}
