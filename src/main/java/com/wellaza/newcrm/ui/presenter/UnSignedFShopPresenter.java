/*
 * Pages through a server list of shop info, fifteen entries at a time, and reports each result to
 * the view. loadDataFromServer, reFresh and loadMore each build a subscriber with their own view
 * callbacks. All three go through execute, which requests whatever page the shared counter holds.
 * Every successful response advances that counter, so the next loadMore asks for the following
 * page. loadDataFromServer and reFresh call reSet first so the list starts again from page 1.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.UnSignedFShopContract;
import com.wellaza.newcrm.utils.RxUtil;

public class UnSignedFShopPresenter extends RxPresenter<UnSignedFShopContract.IUnSignedFShopView> implements UnSignedFShopContract.IUnSignedFShopPresenter {
    /**
     * Holds the subscriber from the latest first load or load-more, so reSet can cancel it before
     * page 1 is requested again.
     */
    private HttpSubscriber<SignShopInfo> mHttpSubscriber;
    /**
     * One-based number of the next page to request. Each successful onNext increments it.
     */
    private int page = 1;

    public UnSignedFShopPresenter(UnSignedFShopContract.IUnSignedFShopView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // State 3 is set before the request starts. The response later sets 1 on error, 0 when
        // total is above zero, or 2 otherwise.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<SignShopInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(SignShopInfo signShopInfo) {
                // Incremented before the view is told, so a loadMore fired from loadSuccess
                // already asks for the next page. After the first page, page is 2.
                page++;
                if (signShopInfo.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(signShopInfo);
            }
        };

        execute(mHttpSubscriber);
    }

    private void execute(HttpSubscriber<SignShopInfo> httpSubscriber) {
        // page is read when the request is built, and the page size is fixed at 15. The subscriber
        // is also passed to addSubscribe after subscribing.
        HttpRequest.getInstance()
                   .getUnSignShopInfo(page, 15)
                   .compose(RxUtil.rxSchedulerHelper(300))
                   .compose(RxUtil.handleResult())
                   .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Only the initial-load and load-more subscribers are cancelled here; refresh subscribers keep
     * running.
     */
    public void reSet() {
        page = 1;
        if (mHttpSubscriber != null)
            mHttpSubscriber.unsubscribe();
    }

    @Override
    public void loadMore() {
        HttpSubscriber<SignShopInfo> httpSubscriber = new HttpSubscriber<SignShopInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(SignShopInfo signShopInfo) {
                page++;
                view.loadMoreSuccess(signShopInfo);
            }
        };
        // Replacing the field means a later reSet cancels this load-more rather than the earlier
        // first-load subscriber.
        mHttpSubscriber = httpSubscriber;
        execute(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<SignShopInfo> httpSubscriber = new HttpSubscriber<SignShopInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(SignShopInfo signShopInfo) {
                page++;
                view.reFreshSuccess(signShopInfo);
            }
        };
        execute(httpSubscriber);
    }
}
