/*
 * Sends three account actions for one user: sending isAbleOperat, handing its shop to another
 * user, and deleting it with a receiving user and group. Each action builds its own subscriber,
 * runs the request through rxSchedulerHelper(300L) and registers the subscriber with addSubscribe.
 * None of these replies pass through handleResult, so each onNext checks the code itself. Zero
 * calls the matching success callback. Any other code becomes an ApiHttpException carrying the
 * server message and goes into the same error callback as request failures.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.AccountDetailsContract;
import com.wellaza.newcrm.utils.RxUtil;

public class AccountDetailsPresenter extends RxPresenter<AccountDetailsContract.IAccountDetailsView> implements AccountDetailsContract.IAccountDetailsPresenter {

    public AccountDetailsPresenter(AccountDetailsContract.IAccountDetailsView view) {
        super(view);
    }

    /**
     * Empty: this screen loads nothing by itself and acts only when one of the three actions is
     * called.
     */
    @Override
    public void loadDataFromServer() {
    }

    /**
     * isAbleOperat is forwarded as given; the int is not range-checked here.
     */
    @Override
    public void updateUser(String userid, int isAbleOperat) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.updateUserError(exception);
            }

            @Override
            public void onNext(Response info) {
                if (info.code == 0) {
                    view.updateUserSuccess();
                }else {
                    // Calling onError directly keeps one failure path. A reply with, say, code 1
                    // reaches updateUserError just as a request failure would, with the server
                    // message attached.
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        HttpRequest.getInstance().updateUser(userid, isAbleOperat).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void shopTransfer(String userid, String handoverUserid) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.shopTransferError(exception);
            }

            @Override
            public void onNext(Response info) {
                if (info.code == 0) {
                    view.shopTransferSuccess();
                }else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        HttpRequest.getInstance().handOverShop(userid, handoverUserid).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void deleteAccount(String userid, String acceptuserid, String groupid) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.deleteAccountError(exception);
            }

            @Override
            public void onNext(Response info) {
                if (info.code == 0) {
                    view.deleteAccountSuccess();
                }else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        // The three ids go to deleteUser in the order userid, acceptuserid, groupid. The view
        // learns only success or failure and gets no payload.
        HttpRequest.getInstance().deleteUser(userid, acceptuserid, groupid).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
