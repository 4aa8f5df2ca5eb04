/*
 * Drives a paged list of batch activities queried with the third argument 0, and lets the user
 * submit one of them. loadDataFromServer, reFresh and loadMore share executor, which asks for the
 * page held in page with 15 items per page. Each successful page raises page by one, and reSet
 * sets it back to 1 and cancels a pending load-more. commitActivity works apart from paging and
 * checks the raw Response code itself. All requests go through addSubscribe on the RxPresenter
 * base.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.BatchActivityUnSubmitedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class BatchActivityUnSubmitedPresenter extends RxPresenter<BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedView>
        implements BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedPresenter {

    /**
     * Page number sent on the next request; reset to 1 by reSet and raised by one on each
     * successful page from any loader.
     */
    private int page = 1;
    private HttpSubscriber<BatchActivityInfo> mHttpSubscriber;

    public BatchActivityUnSubmitedPresenter(BatchActivityUnSubmitedContract.IBatchActivityUnSubmitedView view) {
        super(view);
    }

    /**
     * Only loadMore assigns mHttpSubscriber, so besides the page reset this cancels a load-more
     * still in flight.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadMore() {
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(BatchActivityInfo info) {
                // A failed load-more skips this increment, so retrying fetches the same page.
                page++;
                view.loadMoreSuccess(info);
            }
        };
        // Kept so reSet can cancel this request if a full reload starts before it finishes.
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Resets page before executor reads it, so a refresh always asks for page 1 and leaves
        // page at 2 on success.
        reSet();
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(BatchActivityInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void commitActivity(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.commitActivityError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Without handleResult the Response comes through unwrapped; a non-zero code is
                // turned into ApiHttpException and routed to onError, so commitActivityError
                // covers server rejections too.
                if (response.code == 0) {
                    view.commitActivitySuccess(response.message);
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance()
                .submitBatchActivityOrderInfo(id)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // State 3 is shown while the request runs, then 1 on error or 0 or 2 from onNext.
        view.showView(3);
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(BatchActivityInfo info) {
                page++;
                // A total above 0 selects state 0 and a total of 0 selects state 2, and
                // loadSuccess runs in both cases, so the view receives the data even when it is
                // empty.
                if (info.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        executor(httpSubscriber);
    }

    private void executor(HttpSubscriber<BatchActivityInfo> httpSubscriber) {
        // The page size is fixed at 15; page is read at the moment of the call.
        HttpRequest.getInstance()
                .queryBatchActivities(page, 15, 0)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
