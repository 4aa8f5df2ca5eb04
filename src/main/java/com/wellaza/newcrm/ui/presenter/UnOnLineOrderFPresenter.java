/*
 * Loads a paged list of unsubmitted online orders, 15 per request, and submits a single order.
 * loadDataFromServer and reFresh call reSet, then request page 1. loadMore requests the current
 * page. Every successful page reply increments the shared page counter. onLineOrder sends one
 * order's shopid and, on code 0, returns that same entry to the view.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.UnOnLineOrderFContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import rx.Observable;

public class UnOnLineOrderFPresenter extends RxPresenter<UnOnLineOrderFContract.IUnOnLineOrderFView>
        implements UnOnLineOrderFContract.IUnOnLineOrderFPresenter {

    /**
     * Next page to request: 1 after reSet, 2 after the first successful load, then one higher
     * after each successful loadMore.
     */
    private int page = 1;
    /**
     * Set only by loadDataFromServer and loadMore. The refresh subscriber is not stored, so a
     * later reSet does not cancel it.
     */
    private HttpSubscriber<OnLineOrder> mHttpSubscriber;

    public UnOnLineOrderFPresenter(UnOnLineOrderFContract.IUnOnLineOrderFView view) {
        super(view);
    }

    /**
     * Resets paging and cancels the first-load or load-more subscriber, so a stale reply cannot
     * increase page.
     */
    private void reSet() {
        page = 1;
        if(mHttpSubscriber !=null){
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // showView gets 3 before the request, 1 on error, 0 when total is above zero and 2
        // otherwise.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(OnLineOrder onLineOrder) {
                page ++;
                if(onLineOrder.total > 0){
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.loadSuccess(onLineOrder);
            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<OnLineOrder> httpSubscriber) {
        Observable<Response<OnLineOrder>> observable;
        // Both branches build the same request from the current page with size 15; department 0
        // only adds a log line.
        switch (User.getDept()){
            case 0:
                observable = HttpRequest.getInstance().getUnSubmitOrderInfo(page, 15);
                LogUtil.i(getClass().getSimpleName()+ "-> 市场部人员查询未上线工单信息");
                break;
            default:
                observable = HttpRequest.getInstance().getUnSubmitOrderInfo(page, 15);
                break;
        }
        // handleResult unwraps the reply, so each subscriber's onNext receives OnLineOrder
        // directly.
        observable.compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Resetting before the request is built makes a refresh always fetch page 1.
        reSet();
        HttpSubscriber<OnLineOrder> httpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(OnLineOrder onLineOrder) {
                page ++;
                view.reFreshSuccess(onLineOrder);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        // Cancelled by reSet, so a loadMore reply cannot advance page after a refresh.
        HttpSubscriber<OnLineOrder> httpSubscriber = new HttpSubscriber<OnLineOrder>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(OnLineOrder onLineOrder) {
                page ++;
                view.loadMoreSuccess(onLineOrder);
            }
        };
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }

    @Override
    public void onLineOrder(OnLineOrder.ListEntity orderListInfo) {
        HttpSubscriber<Response> subscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.onLineError(e);
            }

            @Override
            public void onNext(Response info) {
                // The order that was submitted is handed back to the view with an empty string as
                // the second argument; a non-zero code goes to the error path.
                if (info.code == 0) {
                    view.onLineSuccess(orderListInfo,"");
                } else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };

        DDApplication.getInstance().getUser_2();
        User.getUserInfo();

        // Only shopid is sent, and the raw Response arrives without handleResult, which is why
        // onNext checks the code itself.
        HttpRequest.getInstance().submitWorkOrder(orderListInfo.shopid)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
