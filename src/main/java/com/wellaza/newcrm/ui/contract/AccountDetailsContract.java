/*
 * Declares the account details screen as a view and presenter pair: the presenter issues three
 * account operations, and the view has a success callback and an ApiHttpException error callback
 * for each, so each outcome can be reported back through the view.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface AccountDetailsContract {

    interface IAccountDetailsView extends BaseView {

        void deleteAccountSuccess();

        void deleteAccountError(ApiHttpException exception);

        void shopTransferSuccess();

        void shopTransferError(ApiHttpException exception);

        void updateUserError(ApiHttpException exception);

        void updateUserSuccess();
    }

    interface IAccountDetailsPresenter extends IPresenter {

        void deleteAccount(String phoneNumber, String id, String token);//删除子账户

        void shopTransfer(String phone,String t);  //商家转移

        void updateUser(String authord,int userId);
    }
}
