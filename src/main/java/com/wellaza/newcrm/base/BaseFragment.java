/*
 * Base for the app's fragments, following the same steps as BaseActivity but tied to the
 * fragment's view. onCreateView inflates and injects the layout, builds a new presenter, then runs
 * init, initView, initData and initListener. The attaching activity is kept in mActivity and
 * mContext. The loading-dialog methods forward to that activity, so the host must be a
 * BaseActivity. Presenter requests are cancelled in onDestroyView.
 */
package com.wellaza.newcrm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：填充布局、注入控件、创建 Presenter，依次调用 init、initView、initData、initListener
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment
        implements BaseView, View.OnClickListener {

    protected Activity mActivity;
    protected Context mContext;
    private P mPresenter;
    private LoadStateHelper mLoadState;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.inject(this, view);
        mPresenter = setPresenter();
        // A recreated view hierarchy needs a new state helper, since the old one holds the
        // previous success view and presenter; clearing it makes the next showView build one from
        // the new view.
        mLoadState = null;
        init();
        initView(view);
        initData(mPresenter);
        initListener();
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract P setPresenter();

    public abstract void initData(P presenter);

    protected abstract void initListener();

    protected void init() {
    }

    /**
     * 布局注入后、initData 之前调用
     */
    protected void initView(View view) {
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
            mLoadState = new LoadStateHelper(setSuccessView(), mPresenter);
        }
        mLoadState.showView(state);
    }

    @Override
    public void onClick(View view) {
        processClick(view);
    }

    public void startActivity(Class<?> cls) {
        // mActivity is set in onAttach, so this must only be called once the fragment is attached.
        startActivity(new Intent(mActivity, cls));
    }

    public void showLoadingDialog() {
        ((BaseActivity<?>) mActivity).showLoadingDialog();
    }

    public void showLoadingDialog(String title) {
        ((BaseActivity<?>) mActivity).showLoadingDialog(title);
    }

    public void hideLoadingDialog() {
        ((BaseActivity<?>) mActivity).hideLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, so a fragment whose view is recreated cancels the old
        // presenter's requests before onCreateView builds a new presenter.
        destroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroyView();
    }
}
