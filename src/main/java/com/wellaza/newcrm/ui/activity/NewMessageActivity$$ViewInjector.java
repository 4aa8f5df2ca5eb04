/*
 * Binds the four views of NewMessageActivity's layout into its fields and clears them again.
 * inject looks up each view id in the given source through the finder, requiring it to exist, and
 * casts it to the field's declared type; reset nulls the same four fields so the activity no
 * longer holds the views.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;

public class NewMessageActivity$$ViewInjector {
  /**
   * The description string lets a missing view be reported by its field name.
   */
  public static void inject(ButterKnife.Finder finder, final NewMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_content, "field 'mMessageContent'");
    target.mMessageContent = (ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.receiver, "field 'mReceiver'");
    target.mReceiver = (ImageView) view;
    view = finder.findRequiredView(source, R.id.send_message, "field 'mSendMessage'");
    target.mSendMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.auto_receiver, "field 'mAutoreceiver'");
    target.mAutoreceiver = (TextView) view;
  }

  public static void reset(NewMessageActivity target) {
    target.mMessageContent = null;
    target.mReceiver = null;
    target.mSendMessage = null;
    target.mAutoreceiver = null;
  }
}
