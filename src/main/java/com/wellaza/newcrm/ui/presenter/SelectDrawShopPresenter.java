/*
 * Pages through VisitShop results fifteen at a time for a selection screen. A page counter starts
 * at 1, and each successful reply advances it by one, so the next loadMore asks for the following
 * page. loadDataFromServer and reFresh both call reSet first to start again from page 1. executor
 * is the one place that issues the queryonlineshop request with the current page. mHttpSubscriber
 * remembers the latest first-load or load-more subscriber so reSet can cancel it.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.VisitShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectVisitShopContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SelectDrawShopPresenter extends RxPresenter<SelectVisitShopContract.ISelectVisitShopView> implements SelectVisitShopContract.ISelectVisitShopPresenter {

    /**
     * Next page to request. executor reads it when the request is built, and each onNext
     * increments it.
     */
    private int page = 1;
    private HttpSubscriber<VisitShop> mHttpSubscriber;

    public SelectDrawShopPresenter(SelectVisitShopContract.ISelectVisitShopView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<VisitShop>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(VisitShop signShopList) {
                page++;
                // A non-null reply with an empty list shows state 2, otherwise state 0, and
                // loadSuccess gets the reply in both cases. For example, if the first load returns
                // 15 shops, page goes from 1 to 2 and the view shows state 0.
                if (signShopList != null && signShopList.list.size() <= 0) {
                    view.showView(2);
                } else {
                    view.showView(0);
                }
                view.loadSuccess(signShopList);
            }
        };
        executor(mHttpSubscriber);
    }


    /**
     * The page value is read when the call chain is built, so a later increment from another reply
     * does not change a request already sent.
     */
    private void executor(HttpSubscriber<VisitShop> httpSubscriber) {
        HttpRequest.getInstance().
                queryonlineshop(page, 15).
                compose(RxUtil.<VisitShop>rxSchedulerHelper(300)).
                compose(RxUtil.<VisitShop>handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Returns to page 1 and cancels the last first-load or load-more subscriber so a stale
     * response cannot advance page after the reset.
     */
    public void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<VisitShop> httpSubscriber = new HttpSubscriber<VisitShop>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(VisitShop signShopList) {
                page++;
                view.reFreshSuccess(signShopList);
            }
        };
        executor(httpSubscriber);
    }

    /**
     * Uses whatever page is current; the subscriber is stored so a later reSet can cancel it.
     */
    @Override
    public void loadMore() {
        HttpSubscriber<VisitShop> httpSubscriber = new HttpSubscriber<VisitShop>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(VisitShop signShopList) {
                page++;
                view.loadMoreSuccess(signShopList);
            }
        };
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }
}
