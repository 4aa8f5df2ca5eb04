/*
 * Binds WaitedSynchronizeFragment's plain ListView and its pull-to-refresh container by layout id
 * through ButterKnife's Finder. reset clears both fields so the fragment no longer references the
 * views.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;

public class WaitedSynchronizeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.fragment.WaitedSynchronizeFragment target, Object source) {
    View view;
    // findRequiredView raises an error that quotes this field name when the id is missing, so the
    // layout must define both ids.
    view = finder.findRequiredView(source, R.id.orderstatus_listView, "field 'mOrderstatusListView'");
    target.mOrderstatusListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.fsol_ptr, "field 'mFsolPtr'");
    target.mFsolPtr = (PullRefreshFrameLayout) view;
  }

  public static void reset(com.wellaza.newcrm.ui.fragment.WaitedSynchronizeFragment target) {
    target.mOrderstatusListView = null;
    target.mFsolPtr = null;
  }
}
