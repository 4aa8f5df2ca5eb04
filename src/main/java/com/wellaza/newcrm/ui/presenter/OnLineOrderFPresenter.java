/*
 * Loads the online-order list page by page, 15 orders per request, and reports first loads,
 * refreshes and further pages through separate view callbacks. The page field holds the next page
 * to ask for; reSet puts it back to 1, and each successful response adds one. mHttpSubscriber
 * keeps the latest request so a later reset can cancel it. executor picks which server query to
 * run from User.getDept().
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.OnLineOrderFContract;
import com.wellaza.newcrm.utils.RxUtil;

import rx.Observable;

public class OnLineOrderFPresenter extends RxPresenter<OnLineOrderFContract.IOnLineOrderFView> implements OnLineOrderFContract.IOnLineOrderFPresenter {

    private HttpSubscriber<OnLineOrder> mHttpSubscriber;
    /**
     * Next page number to request. It starts at 1 and moves forward only when a response arrives
     * successfully.
     */
    private int page = 1;

    public OnLineOrderFPresenter(OnLineOrderFContract.IOnLineOrderFView view) {
        super(view);
    }

    /**
     * Returns to the first page and cancels the running request, if any, so a stale response
     * cannot advance page or overwrite the list.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // State 3 is shown before the request. On success the view shows state 0 when total is
        // above zero, otherwise state 2; a failure shows state 1.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.showView(1);
            }

            @Override
            public void onNext(OnLineOrder orderList) {
                // For example, the first load moves page from 1 to 2. The next loadMore then asks
                // for page 2 and, on success, leaves page at 3.
                page++;
                if (orderList.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(orderList);
            }
        };
        executor(mHttpSubscriber);
    }

    // Picks the order query by the user's department
    private void executor(HttpSubscriber<OnLineOrder> httpSubscriber) {
        Observable<Response<OnLineOrder>> onLineOrderInfo;
        // Department 1 uses the Yw query. Department 0 and every other value use the general
        // query, both with the current page and a size of 15.
        switch (User.getDept()) {
            case 0:
                onLineOrderInfo = HttpRequest.getInstance().getOnLineOrderInfo(page, 15);
                break;
            case 1:
                onLineOrderInfo = HttpRequest.getInstance().getYwOnLineOrderInfo(page, 15);
                break;
            default:
                onLineOrderInfo = HttpRequest.getInstance().getOnLineOrderInfo(page, 15);
                break;
        }
        onLineOrderInfo.compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * The latest subscriber is stored, so reSet cancels an earlier request still in flight.
     */
    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<OnLineOrder> httpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.reFreshError(ex);
            }

            @Override
            public void onNext(OnLineOrder orderList) {
                page++;
                view.reFreshSuccess(orderList);
            }
        };
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }

    /**
     * Does not call reSet, so it continues from the current page. Storing the subscriber lets a
     * later refresh or first load cancel this request.
     */
    @Override
    public void loadMore() {
        HttpSubscriber<OnLineOrder> httpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.loadMoreError(ex);
            }

            @Override
            public void onNext(OnLineOrder orderList) {
                page++;
                view.loadMoreSuccess(orderList);
            }
        };
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }
}
