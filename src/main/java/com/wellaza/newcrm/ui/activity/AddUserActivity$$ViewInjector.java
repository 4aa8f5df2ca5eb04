/*
 * Binds the six views that AddUserActivity uses to its fields and clears them again. inject looks
 * up each id in the source through the Finder, casts the view to the field's type and assigns it.
 * reset sets the same six fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.TitleBarView;

public class AddUserActivity$$ViewInjector {
  /**
   * Each lookup passes the target field's name as a description along with the id. The id and
   * field names do not always match: ass_button goes to mTitle and task_button to mSearchButton.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.AddUserActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mTitle'");
    target.mTitle = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.search_clear, "field 'mSearchClear'");
    target.mSearchClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.search_listview, "field 'mSearchListview'");
    target.mSearchListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.selected_num, "field 'mSearchNum'");
    target.mSearchNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.task_button, "field 'mSearchButton'");
    target.mSearchButton = (TextView) view;
  }

  /**
   * Pairs with inject: the same six fields, set to null so the activity no longer holds the views.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.AddUserActivity target) {
    target.mSearchText = null;
    target.mTitle = null;
    target.mSearchClear = null;
    target.mSearchListview = null;
    target.mSearchNum = null;
    target.mSearchButton = null;
  }
}
