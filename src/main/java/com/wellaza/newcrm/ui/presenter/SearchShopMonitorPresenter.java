/*
 * Looks up a shop's status by name and routes the reply to the view. searchShop builds a one-shot
 * subscriber, sends the queryShopStatus request through the two RxUtil transformers, and registers
 * the subscriber with the presenter base. loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.SearchShopStatus;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SearchShopMonitorContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SearchShopMonitorPresenter extends RxPresenter<SearchShopMonitorContract.ISearchShopMonitorView> implements SearchShopMonitorContract.ISearchShopMonitorPresenter {

    public SearchShopMonitorPresenter(SearchShopMonitorContract.ISearchShopMonitorView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void searchShop(String shopName) {
        // A failed request shows state 1. A reply whose total is zero or negative shows state 2
        // instead of delivering data, so the view only receives results with at least one match.
        HttpSubscriber<SearchShopStatus> httpSubscriber = new HttpSubscriber<SearchShopStatus>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(SearchShopStatus info) {
                if (info.total <= 0) {
                    view.showView(2);
                } else {
                    view.searchShopSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().
                queryShopStatus(shopName).
                compose(RxUtil.<SearchShopStatus>rxSchedulerHelper(300)).
                compose(RxUtil.<SearchShopStatus>handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
