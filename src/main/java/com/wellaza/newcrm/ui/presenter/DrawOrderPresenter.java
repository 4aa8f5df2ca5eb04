/*
 * Pages through a list of pickup orders 15 rows at a time, with three entry points:
 * loadDataFromServer for the first load with view states, reFresh for pull-to-refresh and loadMore
 * for the next page. All three share the page counter and send their request through executor,
 * which reads page when it builds the queryfinishorder call. page rises by one after each
 * successful response.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DrawOrderContract;
import com.wellaza.newcrm.utils.RxUtil;

/**
 * 领取订单列表
 */

public class DrawOrderPresenter extends RxPresenter<DrawOrderContract.IOnLineOrderFView> implements DrawOrderContract.IOnLineOrderFPresenter {


    private int page = 1;
    /**
     * Only loadDataFromServer assigns this field. reFresh and loadMore use local subscribers with
     * the same name, so reSet can cancel only the one from the latest first load.
     */
    private HttpSubscriber<DrawOrder> mHttpSubscriber;

    public DrawOrderPresenter(DrawOrderContract.IOnLineOrderFView onLineOrderFView) {
        super(onLineOrderFView);
    }


    /**
     * Resets paging and unsubscribes any earlier first-load request, so that a late response
     * cannot advance page after it has been set back to 1.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null)
            mHttpSubscriber.unsubscribe();
    }

    @Override
    public void loadDataFromServer() {
        reSet();

        // 视图状态：0 内容，1 错误，2 空，3 加载中
        view.showView(3);


        mHttpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException e) {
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
                view.loadSuccess(onLineOrder);


            }
        };
        executor(mHttpSubscriber);

    }

    /**
     * The parameter shadows the field. Whichever subscriber is passed in receives the request for
     * the current page and is registered with addSubscribe.
     */
    private void executor(HttpSubscriber<DrawOrder> mHttpSubscriber) {
        HttpRequest.getInstance()
                .queryfinishorder(page, 15)
                .compose(RxUtil.<DrawOrder>rxSchedulerHelper(300))
                .compose(RxUtil.<DrawOrder>handleResult())
                .subscribe(mHttpSubscriber);

        addSubscribe(mHttpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<DrawOrder> mHttpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(DrawOrder onLineOrder) {
                page++;

                view.reFreshSuccess(onLineOrder);

            }
        };
        executor(mHttpSubscriber);

    }

    @Override
    public void loadMore() {
        HttpSubscriber<DrawOrder> mHttpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(DrawOrder onLineOrder) {
                page++;
                view.loadMoreSuccess(onLineOrder);

            }
        };
        executor(mHttpSubscriber);

    }


}
