package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the title bar and the worker list of SelectOrderUserActivity by id.
 */
public class SelectOrderUserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SelectOrderUserActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.wellaza.newcrm.R.id.ass_button, "field 'mTitle'");
    target.mTitle = (com.wellaza.newcrm.widget.TitleBarView) view;
    view = finder.findRequiredView(source, com.wellaza.newcrm.R.id.ass_listView, "field 'mListView'");
    target.mListView = (com.wellaza.newcrm.widget.LoadMoreListView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.SelectOrderUserActivity target) {
    target.mTitle = null;
    target.mListView = null;
  }
}
