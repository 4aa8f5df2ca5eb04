/*
 * Loads all contracts for a selection list, either as a first load or as a refresh.
 * loadDataFromServer calls HttpRequest.reSet, shows state 3, and maps the outcome to a view state
 * before passing the list on. reFresh only reports success or error. Both build their own
 * subscriber and hand it to executor, which holds the one shared request pipeline.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Contract;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectContractContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectContractPresenter extends RxPresenter<SelectContractContract.ISelectContractView> implements SelectContractContract.ISelectContractPresenter {


    public SelectContractPresenter(SelectContractContract.ISelectContractView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        HttpRequest.reSet();
        view.showView(3);
        HttpSubscriber<List<Contract>> httpSubscriber = new HttpSubscriber<List<Contract>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<Contract> contractList) {
                // A non-null empty list shows state 2, and anything else shows state 0.
                // loadSuccess receives the list in both cases.
                if (contractList != null && contractList.size() <= 0) {
                    view.showView(2);
                } else {
                    view.showView(0);
                }
                view.loadSuccess(contractList);
            }
        };
        executor(httpSubscriber);
    }


    /**
     * Sends the queryAllContractOther request through the RxUtil transformers to the given
     * subscriber and registers it. Both the first load and refresh go through this one pipeline.
     */
    private void executor(HttpSubscriber<List<Contract>> httpSubscriber) {
        HttpRequest.getInstance().
                queryAllContractOther().
                compose(RxUtil.<List<Contract>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<Contract>>handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        HttpSubscriber<List<Contract>> httpSubscriber = new HttpSubscriber<List<Contract>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(List<Contract> contractList) {
                view.reFreshSuccess(contractList);
            }
        };
        executor(httpSubscriber);
    }
}
