/*
 * Drives a paged list of batch activities queried with the third argument 1, and lets the user
 * change one activity's status. loadDataFromServer, reFresh and loadMore all go through executor,
 * which requests the page held in page with a page size of 15 and reports the outcome to the view.
 * Each successful page raises page by one, and reSet puts it back to 1 before a full reload.
 * enableActivity is separate from paging and leaves page alone. Every request is registered
 * through addSubscribe on the RxPresenter base.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.BatchActivitySubmitedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class BatchActivitySubmitedPresenter extends RxPresenter<BatchActivitySubmitedContract.IBatchActivitySubmitedFView>
        implements BatchActivitySubmitedContract.IBatchActivitySubmitedPresenter {

    /**
     * Next page number that executor sends; it starts at 1, goes back to 1 in reSet, and rises by
     * one in each successful onNext of the three loaders.
     */
    private int page = 1;
    private HttpSubscriber<BatchActivityInfo> mHttpSubscriber;

    public BatchActivitySubmitedPresenter(BatchActivitySubmitedContract.IBatchActivitySubmitedFView view) {
        super(view);
    }

    /**
     * Puts paging back to the first page before a full reload; only loadMore assigns
     * mHttpSubscriber, so the unsubscribe branch cancels a load-more still in flight.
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
                // Raised only on success, so a failed load-more leaves page unchanged and a retry
                // asks for the same page again.
                page++;
                view.loadMoreSuccess(info);
            }
        };
        // Stored before the request starts so that a reSet running during this load-more can reach
        // and cancel it.
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Must run before executor reads page: after pages 1 to 3 have loaded, page is 4; reSet
        // makes it 1, page 1 is requested, and onNext leaves page at 2 for the next load-more.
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
    public void enableActivity(String id, int status) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.enableActivityError(exception);
            }

            @Override
            public void onNext(Response response) {
                // This request skips handleResult, so the raw Response arrives here; code 0 is
                // success, and any other code is wrapped and sent to the same onError, so the view
                // gets one error path for both server and transport failures.
                if (response.code == 0) {
                    view.enableActivitySuccess(response.message);
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance()
                .enableBatchActivityInfo(id, status)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // The view enters state 3 before the request; onError then sets 1, and onNext sets 0 or 2.
        view.showView(3);
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(BatchActivityInfo info) {
                page++;
                // Only a positive total reaches state 0 and loadSuccess; a total of 0 shows state
                // 2 and hands no data to the view.
                if (info.total > 0) {
                    view.showView(0);
                    view.loadSuccess(info);
                } else {
                    view.showView(2);
                }
            }
        };
        executor(httpSubscriber);
    }

    /**
     * Reads page when called, so callers set page first; handleResult turns the reply into the
     * BatchActivityInfo the subscriber receives.
     */
    private void executor(HttpSubscriber<BatchActivityInfo> httpSubscriber) {
        HttpRequest.getInstance()
                .queryBatchActivities(page, 15, 1)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
