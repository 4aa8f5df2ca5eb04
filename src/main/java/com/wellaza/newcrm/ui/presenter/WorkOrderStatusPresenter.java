/*
 * Searches work-order status by name in pages of 15 and reports to its view. queryWorkOrderStatus
 * drives the loading, failed, content and empty screen states. loadMore asks for the next page,
 * and reFresh calls reSet to restart from page 1. Every request sends the current page value and
 * each successful response increments it, so a query or refresh is expected before loadMore
 * fetches pages 2, 3 and onward. Only the query subscriber is stored in mHttpSubscriber, which is
 * the one reSet unsubscribes.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.WorkOrderStatusContract;
import com.wellaza.newcrm.utils.RxUtil;

public class WorkOrderStatusPresenter extends RxPresenter<WorkOrderStatusContract.IWorkOrderStatusView> implements WorkOrderStatusContract.IWorkOrderStatusPresenter {
    private HttpSubscriber<OrderStatus> mHttpSubscriber;
    /**
     * The next page to request, counted from 1 and raised after each successful response.
     */
    private int page = 1;

    public WorkOrderStatusPresenter(WorkOrderStatusContract.IWorkOrderStatusView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryWorkOrderStatus(String searchName) {
        // 3: loading
        view.showView(3);
        // Kept in the field so a later reSet can cancel it.
        mHttpSubscriber = new HttpSubscriber<OrderStatus>() {
            @Override
            protected void onError(ApiHttpException exception) {
                // 1: failed
                view.showView(1);
            }


            @Override
            public void onNext(OrderStatus orderStatus) {
                page++;
                // A null or empty list shows the empty state without calling
                // queryWorkOrderStatusSuccess. For example, 3 items show content and are
                // delivered, while 0 items are not delivered. In both cases page has already
                // advanced.
                if (orderStatus.list != null && orderStatus.list.size() > 0) {
                    // 0: content
                    view.showView(0);
                    view.queryWorkOrderStatusSuccess(orderStatus);
                } else {
                    // 2: empty
                    view.showView(2);
                }
            }
        };
        // Sends page as it stands before the reply; since this method does not call reSet, a
        // second query continues from whatever page earlier calls left.
        HttpRequest.getInstance().queryWorkOrderStatus(searchName, page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    @Override
    public void loadMore(String searchName) {
        HttpSubscriber<OrderStatus> httpSubscriber = new HttpSubscriber<OrderStatus>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(OrderStatus orderStatus) {
                page++;
                view.loadMoreSuccess(orderStatus);
            }
        };
        // Example: after a query for page 1 succeeds, page is 2, so this asks for page 2 with 15
        // items, and on success page becomes 3.
        HttpRequest.getInstance().queryWorkOrderStatus(searchName, page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh(String searchName) {
        // Puts page back to 1 and cancels the stored query subscriber before asking for the first
        // page again.
        reSet();
        HttpSubscriber<OrderStatus> httpSubscriber = new HttpSubscriber<OrderStatus>() {

            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(OrderStatus orderStatus) {
                page++;
                view.reFreshSuccess(orderStatus);
            }
        };
        HttpRequest.getInstance().queryWorkOrderStatus(searchName, page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Public, so the view can also restart paging. It cancels only the subscriber kept in the
     * field, not the ones from loadMore or reFresh.
     */
    public void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }
}
