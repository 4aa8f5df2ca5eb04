/*
 * Binds the two views that FunctionalAreaActivity marks for injection: inject looks up each
 * required id in the source and casts it into the matching field, and reset sets both fields back
 * to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class FunctionalAreaActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.FunctionalAreaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.func_area_listview, "field 'mFuncAreaListview'");
    target.mFuncAreaListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.rc_list, "field 'MRcList'");
    target.MRcList = (RecyclerView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.FunctionalAreaActivity target) {
    target.mFuncAreaListview = null;
    target.MRcList = null;
  }
}
