/*
 * Shows one of four load states by pairing a screen's success view with a text view inserted
 * beside it in the same container. The text view is built on the first showView call and reused
 * after that. If there is no success view, or it has no ViewGroup parent, the error is logged and
 * nothing changes. In the error state, tapping the text calls the presenter's loadDataFromServer.
 */
package com.wellaza.newcrm.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.config.Constants;
import com.wellaza.newcrm.exception.NotFindContainerException;
import com.wellaza.newcrm.exception.NotFindSuccessViewException;
import com.wellaza.newcrm.utils.LogUtil;

/**
 * 界面加载状态：在成功界面所在的容器里放一个状态提示，按状态切换显示；加载失败时点击提示重试
 */
class LoadStateHelper {

    private final View mSuccessView;
    private final IPresenter mPresenter;
    private TextView mStateView;

    LoadStateHelper(View successView, IPresenter presenter) {
        mSuccessView = successView;
        mPresenter = presenter;
    }

    void showView(int state) {
        try {
            // Fetched before any visibility change, so a missing view or container leaves the
            // screen as it was.
            TextView stateView = getStateView();
            mSuccessView.setVisibility(state == Constants.SUCCESS ? View.VISIBLE : View.GONE);
            stateView.setVisibility(state == Constants.SUCCESS ? View.GONE : View.VISIBLE);
            // Any state other than LOADING or ERROR, EMPTY included, gets the empty text; for
            // SUCCESS the text is set but hidden.
            stateView.setText(state == Constants.LOADING ? R.string.state_loading
                    : state == Constants.ERROR ? R.string.state_error : R.string.state_empty);
            stateView.setOnClickListener(state == Constants.ERROR ? v -> mPresenter.loadDataFromServer() : null);
        } catch (NotFindSuccessViewException | NotFindContainerException e) {
            LogUtil.e(e.getMessage());
        }
    }

    private TextView getStateView() throws NotFindSuccessViewException, NotFindContainerException {
        if (mStateView != null) {
            return mStateView;
        }
        if (mSuccessView == null) {
            throw new NotFindSuccessViewException("setSuccessView() returned no view");
        }
        if (!(mSuccessView.getParent() instanceof ViewGroup)) {
            throw new NotFindContainerException("the success view has no container");
        }
        ViewGroup container = (ViewGroup) mSuccessView.getParent();
        mStateView = new TextView(mSuccessView.getContext());
        mStateView.setGravity(Gravity.CENTER);
        // Inserted at the success view's index with its layout params, so the text takes the same
        // place in the container and the success view moves one index later.
        container.addView(mStateView, container.indexOfChild(mSuccessView), mSuccessView.getLayoutParams());
        return mStateView;
    }
}
