/*
 * Binds the five text views of a DateDialog to its fields by id and clears them again: inject
 * looks each view up in the given source and casts it, and reset sets the same five fields back to
 * null.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class DateDialog$$ViewInjector {
  /**
   * A missing id makes the lookup throw an exception naming the field, and a view that is not a
   * TextView fails its cast.
   */
  public static void inject(final ButterKnife.Finder finder, final com.wellaza.newcrm.ui.dialog.DateDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ddf_title, "field 'mDdfTitle'");
    target.mDdfTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_date, "field 'mStartDate'");
    target.mStartDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.end_date, "field 'mEndDate'");
    target.mEndDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_left, "field 'mDdfLeft'");
    target.mDdfLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.ddf_right, "field 'mDdfRight'");
    target.mDdfRight = (TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.dialog.DateDialog target) {
    target.mDdfTitle = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mDdfLeft = null;
    target.mDdfRight = null;
  }
}
