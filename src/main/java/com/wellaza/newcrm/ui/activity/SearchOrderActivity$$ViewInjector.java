/*
 * Binds the four widgets of SearchOrderActivity by layout id and clears them again. inject finds
 * each id through the ButterKnife Finder on source, casts it to the field's type and assigns it,
 * with the order list bound from orderstatus_listView. findRequiredView throws when an id is
 * missing, naming the field. reset sets the same four fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class SearchOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = (EditText) view;
    view = finder.findRequiredView(source, R.id.search_menu, "field 'mSearchMenu'");
    target.mSearchMenu = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.menu_suffix, "field 'mMenuSuffix'");
    target.mMenuSuffix = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderstatus_listView, "field 'mOrderstatusListView'");
    target.mOrderstatusListView = (ListView) view;
  }

  public static void reset(SearchOrderActivity target) {
    target.mSearchText = null;
    target.mSearchMenu = null;
    target.mMenuSuffix = null;
    target.mOrderstatusListView = null;
  }
}
