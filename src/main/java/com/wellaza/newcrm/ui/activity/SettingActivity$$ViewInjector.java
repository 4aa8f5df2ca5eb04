/*
 * Binds the six views SettingActivity uses to change the password: the title bar, the tappable
 * password row, the show-password icon, the layout holding the new password field, that field
 * itself and a text label. Each is found by resource id and cast to its widget type.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.ContainsEmojiEditText;
import com.wellaza.newcrm.widget.TitleBarView;

public class SettingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.SettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tittle, "field 'mTittle'");
        target.mTittle = (TitleBarView) view;
        view = finder.findRequiredView(source, R.id.password_edit, "field 'mPassword'");
        target.mPassword = (TextView) view;
        view = finder.findRequiredView(source, R.id.show_pwd, "field 'mShowPwd'");
        target.mShowPwd = (ImageView) view;
        view = finder.findRequiredView(source, R.id.user_pwd_ll, "field 'mUserPwdLl'");
        target.mUserPwdLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.user_pwd, "field 'mUserPwd'");
        // mUserPwd is the field whose trimmed text SettingActivity sends as the new password.
        target.mUserPwd = (ContainsEmojiEditText) view;
        view = finder.findRequiredView(source, R.id.password_text, "field 'mPasswordText'");
        target.mPasswordText = (TextView) view;
    }

    /**
     * Nulls every bound field so the activity keeps no views after reset; any call that touches
     * them afterward would hit null.
     */
    public static void reset(com.wellaza.newcrm.ui.activity.SettingActivity target) {
        target.mTittle = null;
        target.mPassword = null;
        target.mShowPwd = null;
        target.mUserPwdLl = null;
        target.mUserPwd = null;
        target.mPasswordText = null;
    }
}
