/*
 * Drives the login screen: it prefills the account, validates input, hands login to the presenter
 * and reacts to its callbacks. initData clears the local login state and shows an expiry toast
 * when the application's RELOGIN flag is set. It then asks the presenter to empty the register id.
 * A button click runs login(); if both fields are non-empty it shows a loading dialog and calls
 * the presenter. loginError or loginSuccess later closes that dialog.
 */
package com.wellaza.newcrm.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.ui.contract.LoginContract;
import com.wellaza.newcrm.ui.presenter.LoginPresenter;
import com.wellaza.newcrm.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity<LoginContract.ILoginPresenter> implements LoginContract.ILoginView {


    /**
     * These fields are package-visible so LoginActivity$$ViewInjector in the same package can
     * assign them directly.
     */
    @InjectView(R.id.login_userId)
    EditText mLoginUserId;
    @InjectView(R.id.login_pwd)
    EditText mLoginPwd;
    @InjectView(R.id.login_button)
    TextView mLoginButton;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginContract.ILoginPresenter setPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Prefills the account field with the id stored in User, so a returning user only types
        // the password.
        mLoginUserId.setText(User.getUserId());
    }

    @Override
    protected void initData(LoginContract.ILoginPresenter presenter) {
        if (DDApplication.getInstance().RELOGIN) {
            User.setIsLogin(false);
            toast("登陆过期,请重新登录!");
        }
        // Runs on every initData whether or not RELOGIN is set.
        getPresenter().updateRegisterIdToEmpty();
    }

    @Override
    protected void initListener() {
        mLoginButton.setOnClickListener(v -> {
            login();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs analytics event "0001" on every resume, not only the first start.
        MobclickAgent.onEvent(this, "0001");
    }

    /**
     * The account is checked before the password, so at most one toast appears per click. The
     * loading dialog opens only after both checks pass.
     */
    private void login() {
        if (StringUtil.isEmpty(getUserId_2())) {
            toast("请输入账号！");
            return;
        }
        if (StringUtil.isEmpty(getPwd())) {
            toast("请输入密码！");
            return;
        }
        showLoadingDialog("正在登录...");
        getPresenter().login();
    }


    @Override
    public String getUserId_2() {
        return mLoginUserId.getText().toString();
    }

    @Override
    public String getPwd() {
        return mLoginPwd.getText().toString();
    }

    @Override
    public void loginError(String errorInfo) {
        hideLoadingDialog();
        toast(errorInfo);
    }

    @Override
    public void loginSuccess(User user) {

        // Runs before the dialog closes and MainActivity starts.
        HttpRequest.reSet();

        hideLoadingDialog();
        startActivity(MainActivity.class, true);

        DDApplication.getInstance();
        // The push id is sent to the presenter only after MainActivity has been started.
        String pushId = DDApplication.getPushId();
        getPresenter().pushMessage(pushId);
    }

    /**
     * Both register-id callbacks are empty, so neither outcome changes the screen.
     */
    @Override
    public void updateRegisterIdToEmptySuccess() {

    }

    @Override
    public void updateRegisterIdToEmptyFailed() {

    }
}
