/*
 * Pairs a login view with a presenter; login takes no arguments, so the view exposes getUserId_2
 * and getPwd for the presenter to read credentials from.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.User;

/**
 * 定义接口要求
 */

public interface LoginContract {
    interface ILoginView extends BaseView {

        String getUserId_2();

        String getPwd();

        void loginSuccess(User info);

        /**
         * Failure arrives as a String message rather than an ApiHttpException.
         */
        void loginError(String msg);

        void updateRegisterIdToEmptySuccess();

        void updateRegisterIdToEmptyFailed();
    }

    interface ILoginPresenter extends IPresenter {

        void login();

        void updateRegisterIdToEmpty();

        void pushMessage(String uuid);

    }
}
