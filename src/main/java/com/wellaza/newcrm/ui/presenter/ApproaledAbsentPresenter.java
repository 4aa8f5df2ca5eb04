/*
 * Loads a paged list of absence approvals into a view and approves single records. Three paths
 * share the page counter. loadDataFromServer and reFresh reset it to 1 through reSet, and every
 * successful page from them or from loadMore adds one, so the next loadMore asks for the following
 * page. loadDataFromServer also drives view.showView, while reFresh and loadMore report to their
 * own success and error callbacks. approalAbsentRecord stands apart and does not touch page.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ApproalAbsentlist;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproaledAbsentContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ApproaledAbsentPresenter extends RxPresenter<ApproaledAbsentContract.IApproaledAbsentView>
        implements ApproaledAbsentContract.IApproaledAbsentPresenter {

    /**
     * Next page to request; it rises only in onNext, so a failed request leaves it unchanged and
     * the next loadMore retries the same page.
     */
    private int page = 1;
    /**
     * Only the first-load and load-more subscribers are kept here, so reSet can cancel them;
     * refresh subscribers are not held.
     */
    private HttpSubscriber<ApproalAbsentlist> mHttpSubscriber;

    public ApproaledAbsentPresenter(ApproaledAbsentContract.IApproaledAbsentView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // showView(3) is set before the request; the callbacks then replace it with 1 on error, 0
        // when total is above zero or 2 when total is zero.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<ApproalAbsentlist>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ApproalAbsentlist info) {
                page++;
                // Example: a first load with total 0 still calls loadSuccess after showView(2),
                // and page goes from 1 to 2.
                if (info.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        HttpRequest.getInstance().queryAbsentApproal(page, 15).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<ApproalAbsentlist> httpSubscriber = new HttpSubscriber<ApproalAbsentlist>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(ApproalAbsentlist info) {
                // Trace: after a first load page is 2, so this request asks for page 2 and success
                // moves page to 3.
                page++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().queryAbsentApproal(page, 15).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }


    @Override
    public void reFresh() {
        // Resetting before building the request means page 1 is sent; success then sets page to 2
        // for the next loadMore.
        reSet();
        HttpSubscriber<ApproalAbsentlist> httpSubscriber = new HttpSubscriber<ApproalAbsentlist>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(ApproalAbsentlist info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().queryAbsentApproal(page, 15).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void approalAbsentRecord(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.approalAbsentRecordError(e);
            }

            @Override
            public void onNext(Response response) {
                // handleResult is not applied to this chain, so the raw Response arrives and its
                // code is checked here. Code 0 means success; any other code becomes an
                // ApiHttpException carrying the server's message and code.
                if (response.code == 0) {
                    view.approalAbsentRecordSuccess();
                } else {
                    view.approalAbsentRecordError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance().approalAbsentRecord(id).
                compose(RxUtil.rxSchedulerHelper(300)).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Cancels only mHttpSubscriber; a refresh still in flight is not cancelled.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }
}
