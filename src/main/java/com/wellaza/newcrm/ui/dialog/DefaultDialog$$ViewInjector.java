/*
 * Binds DefaultDialog's six views, five text views and one LinearLayout, to its fields by id and
 * clears them again: inject looks up and casts each view, and reset sets the same six fields back
 * to null.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DefaultDialog$$ViewInjector {
  /**
   * A missing id makes the lookup throw an exception naming the field, and a view of the wrong
   * type fails its cast.
   */
  public static void inject(final ButterKnife.Finder finder, final com.wellaza.newcrm.ui.dialog.DefaultDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ddf_title, "field 'mDdfTitle'");
    target.mDdfTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_message, "field 'mDdfMessage'");
    target.mDdfMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_left, "field 'mDdfLeft'");
    target.mDdfLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_right, "field 'mDdfRight'");
    target.mDdfRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.xz_list, "field 'mxzlist'");
    target.mxzlist = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.xz_list_tv, "field 'mxzlistTv'");
    target.mxzlistTv = (TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.dialog.DefaultDialog target) {
    target.mDdfTitle = null;
    target.mDdfMessage = null;
    target.mDdfLeft = null;
    target.mDdfRight = null;
    target.mxzlist = null;
    target.mxzlistTv = null;
  }
}
