/*
 * Loads the team account list from queryTeaminfoByUserId into the view. loadDataFromServer sets
 * state 3 and then requests the list. On a reply it chooses state 0 for a non-empty list or state
 * 2 for a null or empty one, and an error sets state 1.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.UserAccount;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.AccountManagerContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class AccountManagerPresenter extends RxPresenter<AccountManagerContract.IAccountManagerView> implements AccountManagerContract.IAccountManagerPresenter {

    public AccountManagerPresenter(AccountManagerContract.IAccountManagerView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        view.showView(3);

        HttpSubscriber<List<UserAccount>> httpSubscriber = new HttpSubscriber<List<UserAccount>>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<UserAccount> info) {
                if (info != null && info.size() > 0) {
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                // loadSuccess runs after either state, so an empty reply still reaches it, and the
                // list may be null, e.g. state 2 followed by loadSuccess(null).
                view.loadSuccess(info);
            }
        };
        HttpRequest.getInstance().queryTeaminfoByUserId().compose(RxUtil.<Response<List<UserAccount>>>rxSchedulerHelper(300L))
                .compose(RxUtil.<List<UserAccount>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
