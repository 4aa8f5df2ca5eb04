/*
 * Binds SelectInfoDialog's title and list, using the same view ids as SelectDateDialog, and nulls
 * both on reset.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class SelectInfoDialog$$ViewInjector {
  /**
   * findRequiredView throws, naming the field, if dialog_select_info lacks either id.
   */
  public static void inject(ButterKnife.Finder finder, final SelectInfoDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dsi_title, "field 'mDsiTitle'");
    target.mDsiTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.dsi_listView, "field 'mDsiListView'");
    target.mDsiListView = (ListView) view;
  }

  public static void reset(SelectInfoDialog target) {
    target.mDsiTitle = null;
    target.mDsiListView = null;
  }
}
