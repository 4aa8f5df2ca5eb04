/*
 * Binds the four views of the absence form into SubmitAbsentActivity's fields: inject looks each
 * id up in source and casts it, including the emoji-aware edit text for the reason, and reset
 * nulls every field again.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class SubmitAbsentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubmitAbsentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_audit, "field 'mGridView'");
    target.mGridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.timestr, "field 'mTimestr'");
    target.mTimestr = (TextView) view;
    view = finder.findRequiredView(source, R.id.reason, "field 'mReason'");
    // The quoted field name is what the finder reports when the required view is not in the
    // layout.
    target.mReason = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = (TextView) view;
  }

  public static void reset(SubmitAbsentActivity target) {
    target.mGridView = null;
    target.mTimestr = null;
    target.mReason = null;
    target.mSubmit = null;
  }
}
