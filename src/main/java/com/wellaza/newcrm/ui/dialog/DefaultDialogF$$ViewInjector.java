/*
 * Binds the six views that DefaultDialogF reads to its package-private fields and clears them
 * again; ButterKnife.inject(this) and ButterKnife.reset(this) on the dialog land in inject and
 * reset here.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DefaultDialogF$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here with the
   * quoted field name in the error instead of leaving a null field. Each cast assumes the view in
   * the layout has that type.
   */
  public static void inject(ButterKnife.Finder finder, final DefaultDialogF target, Object source) {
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

  /**
   * Nulls all six fields; afterwards any dialog setter that touches a view throws
   * NullPointerException until inject runs again.
   */
  public static void reset(DefaultDialogF target) {
    target.mDdfTitle = null;
    target.mDdfMessage = null;
    target.mDdfLeft = null;
    target.mDdfRight = null;
    target.mxzlist = null;
    target.mxzlistTv = null;
  }
}
