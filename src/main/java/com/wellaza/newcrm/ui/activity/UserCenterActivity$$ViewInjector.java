/*
 * Wires UserCenterActivity's six view fields to views found by id in source, casting each one to
 * the widget type its field declares; reset clears the same six fields to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.CircleImageView;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class UserCenterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.UserCenterActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.personal_title, "field 'mTitle'");
        target.mTitle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.personal_avatar, "field 'mAvatar'");
        target.mAvatar = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.personal_name, "field 'mName'");
        target.mName = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.personal_phone, "field 'mPhone'");
        target.mPhone = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.personal_qq, "field 'mQq'");
        target.mQq = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.personal_email, "field 'mEmail'");
        target.mEmail = (ContainsEmojiEditText) view;
    }

    /**
     * Drops every view reference, so the activity no longer holds these views once unbound.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.UserCenterActivity target) {
        target.mTitle = null;
        target.mAvatar = null;
        target.mName = null;
        target.mPhone = null;
        target.mQq = null;
        target.mEmail = null;
    }
}
