/*
 * Pairs a view with a presenter that creates a user from a parameter map, answering with
 * createUserSuccess without data or createUserError with an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewAccountContract {
    interface INewAccountView extends BaseView {

        void createUserSuccess();
        void createUserError(ApiHttpException e);
    }

    interface INewAccountPresenter extends IPresenter {

        void createUser(Map<String,Object> params);
    }
}
