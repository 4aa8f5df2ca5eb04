/*
 * Binds PerformDetailedActivity's title bar and list view by id. inject finds each required view
 * in the source and casts it into the target's field, and reset clears both fields.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class PerformDetailedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PerformDetailedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cs_title, "field 'mCsTittle'");
    target.mCsTittle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.ana_listview, "field 'mAnaListview'");
    target.mAnaListview = (ListView) view;
  }

  public static void reset(PerformDetailedActivity target) {
    target.mCsTittle = null;
    target.mAnaListview = null;
  }
}
