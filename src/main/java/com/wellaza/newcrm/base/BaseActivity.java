/*
 * Base for the app's screens. onCreate inflates the layout from setLayoutId, injects views with
 * ButterKnife and builds the presenter. It then runs init, initView, initData and initListener in
 * that order. The presenter is kept for the screen's life, and its requests are cancelled in
 * onDestroy. The load-state helper is created on the first showView call from the view
 * setSuccessView returns, and one LoadingDialog is reused for every show and hide. Clicks that
 * reach this listener are passed to processClick.
 */
package com.wellaza.newcrm.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.wellaza.newcrm.ui.dialog.LoadingDialog;
import com.wellaza.newcrm.utils.ToastUtil;

import butterknife.ButterKnife;

/**
 * Activity 基类：填充布局、注入控件、创建 Presenter，依次调用 init、initView、initData、initListener
 */
public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity
        implements BaseView, View.OnClickListener {

    private P mPresenter;
    private LoadStateHelper mLoadState;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.inject(this);
        // Built after injection, so setPresenter and every later init step can use the injected
        // view fields.
        mPresenter = setPresenter();
        init();
        initView();
        initData(mPresenter);
        initListener();
    }

    protected abstract int setLayoutId();

    protected abstract P setPresenter();

    protected abstract void initData(P presenter);

    protected abstract void initListener();

    protected void init() {
    }

    protected void initView() {
    }

    /**
     * 加载状态切换时显示或隐藏的界面，默认没有
     */
    protected View setSuccessView() {
        return null;
    }

    protected void processClick(View view) {
    }

    protected void destroy() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showView(int state) {
        if (mLoadState == null) {
            // Built only once, so setSuccessView is read only on this first call, and the view it
            // returns must already sit in a parent ViewGroup by then.
            mLoadState = new LoadStateHelper(setSuccessView(), mPresenter);
        }
        mLoadState.showView(state);
    }

    @Override
    public void onClick(View view) {
        processClick(view);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts the screen and, when finish is true, closes this one.
     */
    public void startActivity(Class<?> cls, boolean finish) {
        startActivity(cls);
        if (finish) {
            finish();
        }
    }

    public Toast toast(String msg) {
        return ToastUtil.toastS(msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(com.wellaza.newcrm.R.string.loading));
    }

    public void showLoadingDialog(String title) {
        // Created on first use and then reused, so later calls only change the title and show the
        // same dialog again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setTitle(title);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        destroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
