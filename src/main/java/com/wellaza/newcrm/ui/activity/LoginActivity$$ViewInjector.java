/*
 * Binds LoginActivity's account field, password field and login button from the source and later
 * clears them. inject looks each view up by its id, casts it to the field's widget type and
 * assigns it; reset sets the same three fields back to null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;

public class LoginActivity$$ViewInjector {
  /**
   * The string given to findRequiredView names the target field, so a view missing from the layout
   * is reported by field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_userId, "field 'mLoginUserId'");
    target.mLoginUserId = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'mLoginPwd'");
    target.mLoginPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton'");
    target.mLoginButton = (TextView) view;
  }

  public static void reset(com.wellaza.newcrm.ui.activity.LoginActivity target) {
    target.mLoginUserId = null;
    target.mLoginPwd = null;
    target.mLoginButton = null;
  }
}
