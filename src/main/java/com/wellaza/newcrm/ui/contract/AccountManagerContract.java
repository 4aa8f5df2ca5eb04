/*
 * Pairs a view that receives a List of UserAccount, or an ApiHttpException on failure, with a
 * presenter that declares no requests of its own.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.UserAccount;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface AccountManagerContract {
    interface IAccountManagerView extends BaseView {
        void loadSuccess(List<UserAccount> userAccounts);

        void loadError(ApiHttpException exception);
    }

    interface IAccountManagerPresenter extends IPresenter {

    }
}
