/*
 * Binds the eight annotated view fields of NewOrEditNodeActivity to views looked up by id in the
 * given source, and clears them again. inject has to run before the activity touches any of those
 * fields, and reset sets them back to null so the activity no longer holds the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class NewOrEditNodeActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails with the quoted field
   * description rather than leaving a null field. The found view is then cast to the declared
   * widget type of its field.
   */
  public static void inject(ButterKnife.Finder finder, final NewOrEditNodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ass_button, "field 'mAssButton'");
    target.mAssButton = (TitleBarView) view;
    view = finder.findRequiredView(source, R.id.node_name, "field 'mNodeName'");
    target.mNodeName = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.node_type, "field 'mNodeType'");
    target.mNodeType = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_type, "field 'mAreaType'");
    target.mAreaType = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_node_user, "field 'mAddNodeUser'");
    target.mAddNodeUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_num, "field 'mUserNum'");
    target.mUserNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_ll, "field 'mAreaLl'");
    target.mAreaLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.node_listview, "field 'mNodeListView'");
    target.mNodeListView = (AutoHeightListView) view;
  }

  /**
   * Nulls every field that inject set, in the same order.
   */
  public static void reset(NewOrEditNodeActivity target) {
    target.mAssButton = null;
    target.mNodeName = null;
    target.mNodeType = null;
    target.mAreaType = null;
    target.mAddNodeUser = null;
    target.mUserNum = null;
    target.mAreaLl = null;
    target.mNodeListView = null;
  }
}
