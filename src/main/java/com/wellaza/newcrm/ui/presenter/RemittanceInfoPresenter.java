/*
 * Pages through remittance shop records, 15 at a time, for a view with a state display.
 * loadDataFromServer and reFresh start over at page 1 and loadMore continues; all three send their
 * request through executor, which reads the shared page counter, and each success advances it by
 * one. reSet also unsubscribes whatever mHttpSubscriber refers to, which is the latest
 * initial-load or load-more subscriber and never a refresh one.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.RemittanceInfoContract;
import com.wellaza.newcrm.utils.RxUtil;

/**
 * Paged remittance shop list presenter; mHttpSubscriber is kept for the initial load and load-more
 * so they can be cancelled later.
 */
public class RemittanceInfoPresenter extends RxPresenter<RemittanceInfoContract.IRemittanceInfoView> implements RemittanceInfoContract.IRemittanceInfoPresenter {
    /**
     * Holds only the most recent subscriber assigned by loadDataFromServer or loadMore; each
     * assignment drops the reference to the previous one.
     */
    private HttpSubscriber<RemittanceShopInfo> mHttpSubscriber;
    private int page = 1;

    public RemittanceInfoPresenter(RemittanceInfoContract.IRemittanceInfoView view) {
        super(view);
    }

    /**
     * Besides resetting the page, this cancels an initial load or load-more still in progress, so
     * its late result cannot overwrite newer data.
     */
    private void reSet() {
        page = 1;
        // The null check covers the first call, before any subscriber has been assigned.
        if (mHttpSubscriber != null)
            mHttpSubscriber.unsubscribe();
    }

    @Override
    public void loadDataFromServer() {
        // reSet runs before mHttpSubscriber is reassigned, so the previous load is cancelled and
        // not the new one.
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<RemittanceShopInfo>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(RemittanceShopInfo information) {
                page++;
                // A null or empty list shows state 2 and skips loadSuccess, though page has
                // already been incremented.
                if (information.list != null && information.list.size() > 0) {
                    view.showView(0);
                    view.loadSuccess(information);
                } else {
                    view.showView(2);
                }
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        // This subscriber is not stored in mHttpSubscriber, so a later reSet cannot cancel a
        // refresh that is still running.
        HttpSubscriber<RemittanceShopInfo> httpSubscriber = new HttpSubscriber<RemittanceShopInfo>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.reFreshError(apiHttpException);
            }

            @Override
            public void onNext(RemittanceShopInfo remittanceShopInfo) {
                page = page + 1;
                view.reFreshSuccess(remittanceShopInfo);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<RemittanceShopInfo> httpSubscriber = new HttpSubscriber<RemittanceShopInfo>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.loadMoreError(apiHttpException);
            }

            @Override
            public void onNext(RemittanceShopInfo remittanceShopInfo) {
                page = page + 1;
                view.loadMoreSuccess(remittanceShopInfo);
            }
        };
        // Storing it here lets a following loadDataFromServer or reFresh cancel this load-more
        // before restarting at page 1.
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }

    /**
     * 网络请求
     *
     * @param httpSubscriber
     */
    private void executor(HttpSubscriber<RemittanceShopInfo> httpSubscriber) {
        // page is read when the request is built: right after reSet it is 1, and after one success
        // it is 2 for the next loadMore.
        HttpRequest.getInstance().getRemittanceShop(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
