/*
 * Pages through work orders not yet online, fifteen per page, choosing the server query by the
 * user's department, and runs two single-shot actions on an order. loadDataFromServer, reFresh and
 * loadMore each build a subscriber and pass it to executor. executor reads the shared page counter
 * and User.getDept to pick the request, and every successful page response advances the counter.
 * mHttpSubscriber keeps the first-load or load-more subscriber so reSet can cancel it when paging
 * restarts from page 1. onLineOrder and queryOperateWorksByUserId skip handleResult and send a
 * non-zero response code to their own error callback.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.WaitedOnLineOrderFContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import rx.Observable;

public class WaitedOnLineOrderFPresenter extends RxPresenter<WaitedOnLineOrderFContract.IWaitedOnLineOrderFView> implements WaitedOnLineOrderFContract.IWaitedOnLineOrderFPresenter {
    /**
     * Holds the subscriber of the latest first load or load-more. Refresh subscribers are never
     * stored, so reSet cannot cancel them.
     */
    private HttpSubscriber<OnLineOrder> mHttpSubscriber;
    private int page = 1;

    public WaitedOnLineOrderFPresenter(WaitedOnLineOrderFContract.IWaitedOnLineOrderFView view) {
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
        // State 3 is set before the request. onNext then sets 0 if total is above zero, else 2,
        // and onError sets 1.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(OnLineOrder onLineOrder) {
                // Incremented before the view sees the page, so a load-more triggered from
                // loadSuccess already asks for the next page.
                page++;
                if (onLineOrder.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(onLineOrder);

            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<OnLineOrder> httpSubscriber) {
        // Picked anew on every call from User.getDept, while page keeps counting across calls.
        Observable<Response<OnLineOrder>> onLineOrderInfo;
        // 按所在部门选择查询接口
        switch (User.getDept()) {
            // Department 0, and any value other than 1, uses getUnOnLineOrderInfo. Only 1 uses
            // getYwUnOnLineOrderInfo. Both take the same page and a size of 15.
            case 0:
                onLineOrderInfo = HttpRequest.getInstance().getUnOnLineOrderInfo(page, 15);
                LogUtil.i(getClass().getSimpleName() + "-> 市场部人员查询未上线工单信息");
                break;
            case 1:
                onLineOrderInfo = HttpRequest.getInstance().getYwUnOnLineOrderInfo(page, 15);
                LogUtil.i(getClass().getSimpleName() + "-> 运维部人员查询未上线工单信息");
                break;
            default:
                onLineOrderInfo = HttpRequest.getInstance().getUnOnLineOrderInfo(page, 15);
                break;
        }
        // Whichever branch ran, the chosen observable goes through the same scheduling and
        // handleResult steps before the subscriber is attached.
        onLineOrderInfo.compose(RxUtil.rxSchedulerHelper(300))
                       .compose(RxUtil.handleResult())
                       .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Rewinding first means the refresh asks for page 1, which leaves page at 2 once it
        // succeeds.
        reSet();
        HttpSubscriber<OnLineOrder> httpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(OnLineOrder onLineOrder) {
                page++;
                view.reFreshSuccess(onLineOrder);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<OnLineOrder> httpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(OnLineOrder onLineOrder) {
                page++;
                view.loadMoreSuccess(onLineOrder);
            }
        };
        // Stored before executor runs, so a reSet made while this page is in flight can cancel it.
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }


    @Override
    public void onLineOrder(final OnLineOrder.ListEntity listEntity) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.onLineError(exception);
            }

            @Override
            public void onNext(Response response) {
                // handleResult is not applied, so a non-zero code goes to the error path here.
                if (response.code == 0) {
                    // The entry passed in is handed back to the view together with an empty
                    // string.
                    view.onLineSuccess(listEntity, "");
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        // Only the entry's shopid is sent. listEntity is declared final so the anonymous
        // subscriber can pass the same entry to onLineSuccess.
        HttpRequest.getInstance().saveWorkOrderBy(listEntity.shopid).compose(RxUtil.rxSchedulerHelper(300))
                   .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryOperateWorksByUserId(String userId, String shopid) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryOperateWorksByUserIdError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 counts as success. Any other code becomes an ApiHttpException carrying
                // the server's message and code, which is passed to onError and then logged.
                if (response.code == 0) {
                    view.queryOperateWorksByUserIdSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().queryOperateWorksByUserId(userId, shopid).compose(RxUtil.rxSchedulerHelper(300))
                   .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
