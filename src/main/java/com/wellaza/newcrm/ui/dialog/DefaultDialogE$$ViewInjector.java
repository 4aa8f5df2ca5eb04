/*
 * Binds DefaultDialogE's views, four text views and one EditText, to its fields by id and clears
 * them again: inject finds and casts each view, and reset sets all five fields back to null.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DefaultDialogE$$ViewInjector {
  /**
   * A missing id throws an exception naming the field, and a view of another type fails its cast.
   */
  public static void inject(final ButterKnife.Finder finder, final com.wellaza.newcrm.ui.dialog.DefaultDialogE target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ddf_title, "field 'mDdfTitle'");
    target.mDdfTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_left, "field 'mDdfLeft'");
    target.mDdfLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_right, "field 'mDdfRight'");
    target.mDdfRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.xz_list_tv, "field 'mxzlistTv'");
    target.mxzlistTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_a, "field 'mEditA'");
    target.mEditA = (EditText) view;
  }

  public static void reset(com.wellaza.newcrm.ui.dialog.DefaultDialogE target) {
    target.mDdfTitle = null;
    target.mDdfLeft = null;
    target.mDdfRight = null;
    target.mxzlistTv = null;
    target.mEditA = null;
  }
}
