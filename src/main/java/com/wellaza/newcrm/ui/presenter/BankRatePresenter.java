/*
 * Loads the bank rate list in a single unpaged request and maps the outcome onto the view's state
 * codes: loading before the request, error on failure, and content or empty depending on the
 * reply. The subscriber is handed to addSubscribe alongside the other presenters' requests.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BankRate;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.BankRateContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class BankRatePresenter extends RxPresenter<BankRateContract.IBankRateView> implements
        BankRateContract.IBankRatePresenter {
    public BankRatePresenter(BankRateContract.IBankRateView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        // view states: 3 loading, 1 error, 0 content, 2 empty
        view.showView(3);
        HttpSubscriber<List<BankRate>> httpSubscriber = new HttpSubscriber<List<BankRate>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }


            @Override
            public void onNext(List<BankRate> bankRates) {
                // A null list counts as empty, and loadSuccess is still called with it, so the
                // view receives null in that case.
                if (bankRates != null && bankRates.size() > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(bankRates);
            }
        };
        HttpRequest.getInstance().getBankRate()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<List<BankRate>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
