/*
 * Binds RejectDialog's memo field and reject button, and nulls both on reset; findRequiredView
 * fails at once if the layout lacks either id.
 */
package com.wellaza.newcrm.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class RejectDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RejectDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reject_memo, "field 'mRejectMemo'");
    target.mRejectMemo = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.dialog_reject_button, "field 'mDialogRejectButton'");
    target.mDialogRejectButton = (TextView) view;
  }

  /**
   * After this runs, getMemo and setButtonOnclickListener throw NullPointerException.
   */
  public static void reset(RejectDialog target) {
    target.mRejectMemo = null;
    target.mDialogRejectButton = null;
  }
}
