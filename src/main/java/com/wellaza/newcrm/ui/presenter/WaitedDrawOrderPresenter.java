/*
 * Pages through orders waiting to be taken, fifteen per page, and lets an order be assigned to a
 * user. loadDataFromServer, reFresh and loadMore each create a subscriber with their own view
 * callbacks and pass it to executor. executor requests the page the shared counter holds, and each
 * successful response advances the counter. mHttpSubscriber holds the subscriber of the latest
 * first load or load-more, so reSet can cancel it when paging restarts. assignorder is a separate
 * one-off request whose result is judged by its response code.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.WaitedDrawOrderContract;
import com.wellaza.newcrm.utils.RxUtil;

/**
 * 待接单
 */
public class WaitedDrawOrderPresenter extends RxPresenter<WaitedDrawOrderContract.IWaitedDrawOrderFView> implements WaitedDrawOrderContract.IWaitedDrawOrderPresenter {
    /**
     * Set only by loadDataFromServer and loadMore. A refresh subscriber is never stored here.
     */
    private HttpSubscriber<DrawOrder> mHttpSubscriber;
    private int page = 1;

    public WaitedDrawOrderPresenter(WaitedDrawOrderContract.IWaitedDrawOrderFView view) {
        super(view);
    }

    /**
     * Resets paging and cancels only the initial-load or load-more subscriber.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null)
            mHttpSubscriber.unsubscribe();
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // State 3 is shown before the request. The response later switches it to 0 when total is
        // positive, 2 when total is zero or less, or 1 on error.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(DrawOrder onLineOrder) {
                page++;
                if (onLineOrder.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                // loadSuccess is called in both branches, so the view receives the response even
                // when total is not positive.
                view.loadSuccess(onLineOrder);

            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<DrawOrder> httpSubscriber) {
        // page is read when this runs. A call right after reSet fetches page 1, and a load-more
        // after one loaded page fetches page 2.
        HttpRequest.getInstance().queryunfinishorder(page, 15)
                   .compose(RxUtil.rxSchedulerHelper(300))
                   .compose(RxUtil.handleResult())
                   .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<DrawOrder> httpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(DrawOrder onLineOrder) {
                page++;
                view.reFreshSuccess(onLineOrder);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<DrawOrder> httpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(DrawOrder onLineOrder) {
                page++;
                view.loadMoreSuccess(onLineOrder);
            }
        };
        // Replacing the field means a later reSet cancels this load-more rather than the earlier
        // first-load subscriber.
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }


    @Override
    public void DrawLineOrder(DrawOrder.ListBean listEntity) {

    }

    @Override
    public void assignorder(String userId, String orderid) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryOperateWorksByUserIdError(exception);
            }

            @Override
            public void onNext(Response response) {
                // A non-zero code is passed on as an error, so the view gets the error callback.
                if (response.code == 0) {
                    view.queryOperateWorksByUserIdSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        // handleResult is not composed here, unlike the list requests, so onNext receives the raw
        // Response and checks its code itself.
        HttpRequest.getInstance().assignorder(userId, orderid).compose(RxUtil.rxSchedulerHelper(300))
                   .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
