/*
 * Searches remittance shop records by one text parameter through queryWorkOrderByParams and shows
 * either the result or a state view; unlike RemittanceInfoPresenter there is no page counter or
 * paging.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SearchRemittanceInfoContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SearchRemittanceInfoPresenter extends RxPresenter<SearchRemittanceInfoContract.ISearchRemittanceInfoView> implements SearchRemittanceInfoContract.ISearchRemittanceInfoPresenter {

    public SearchRemittanceInfoPresenter(SearchRemittanceInfoContract.ISearchRemittanceInfoView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void searchInfo(String param) {
        HttpSubscriber<RemittanceShopInfo> httpSubscriber = new HttpSubscriber<RemittanceShopInfo>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(RemittanceShopInfo remittanceShopInfo) {
                // The check is on the list inside the result, not on the result itself: a null or
                // empty list shows state 2, a non-empty one goes to searchInfoSuccess, and a
                // request error shows state 1.
                if (remittanceShopInfo.list != null && remittanceShopInfo.list.size() > 0) {
                    view.searchInfoSuccess(remittanceShopInfo);
                } else {
                    view.showView(2);
                }
            }
        };
        HttpRequest.getInstance().queryWorkOrderByParams(param)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
