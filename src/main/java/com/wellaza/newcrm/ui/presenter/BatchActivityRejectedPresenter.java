/*
 * Backs the rejected batch-activity list screen and lets the user resubmit one activity by id.
 * loadDataFromServer, reFresh and loadMore all fetch through executor, which reads the shared page
 * counter at call time. The first two reset page to 1 before calling it, and every successful
 * reply increments page. Only loadDataFromServer drives the loading, error, content and empty view
 * states. commitActivity is independent of paging.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.BatchActivityRejectedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class BatchActivityRejectedPresenter extends RxPresenter<BatchActivityRejectedContract.IBatchActivityRejectedView>
        implements BatchActivityRejectedContract.IBatchActivityRejectedPresenter{
    /**
     * Next page for executor. Example: the initial load asks for page 1 and leaves 2, loadMore
     * asks for 2 and leaves 3; a failed request leaves page unchanged.
     */
    private int page = 1;
    /**
     * Only loadMore assigns this, so reSet cancels a load-more still in flight.
     */
    private HttpSubscriber<BatchActivityInfo> mHttpSubscriber;

    public BatchActivityRejectedPresenter(BatchActivityRejectedContract.IBatchActivityRejectedView view) {
        super(view);
    }

    /**
     * Must run before executor, since executor reads page when it builds the request; the
     * unsubscribe keeps a pending load-more from incrementing page after the reset.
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
                page++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }

    @Override
    public void reFresh() {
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
                view.commitError(exception);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    // A zero code passes the server message to commitSuccess; any other code is
                    // wrapped into an ApiHttpException and sent through this subscriber's onError
                    // to commitError.
                    view.commitSuccess(response.message);
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance().submitBatchActivityOrderInfo(id).compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // view states: 3 loading, 1 error, 0 content, 2 empty
        view.showView(3);
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }


            @Override
            public void onNext(BatchActivityInfo info) {
                page++;
                // Emptiness is judged from total, so total 0 selects the empty state while
                // loadSuccess still gets the reply.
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
    /**
     * Shared request for the three list calls, always 15 rows with the fixed third argument 2.
     * Callers choose the page only by setting page beforehand, and each call also hands its
     * subscriber to addSubscribe.
     */
    private void executor(HttpSubscriber<BatchActivityInfo> httpSubscriber){
        HttpRequest.getInstance().queryBatchActivities(page, 15,2)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<BatchActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
