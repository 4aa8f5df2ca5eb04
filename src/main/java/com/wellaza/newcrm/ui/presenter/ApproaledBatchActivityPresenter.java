/*
 * Loads a paged list of batch activities into a view through one shared request helper.
 * loadDataFromServer and reFresh reset page to 1 before requesting, and loadMore continues from
 * the current page. Each successful response adds one to page. All three paths call executor,
 * which reads page at call time and always sends queryBatchActivities with 15 and 3 as its other
 * arguments.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproaledBatchActivityContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ApproaledBatchActivityPresenter extends RxPresenter<ApproaledBatchActivityContract.IApproaledBatchActivityView>
        implements ApproaledBatchActivityContract.IApproaledBatchActivityPresenter {

    /**
     * Read by executor when the request is built, so it must be set before executor runs; it grows
     * only on success.
     */
    private int page = 1;
    /**
     * Only loadMore assigns this, so reSet cancels a load-more still in flight besides resetting
     * page.
     */
    private HttpSubscriber<BatchActivityInfo> mHttpSubscriber;
    public ApproaledBatchActivityPresenter(ApproaledBatchActivityContract.IApproaledBatchActivityView view) {
        super(view);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(BatchActivityInfo info) {
                page++;
                view.loadSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        // A failed load-more leaves page unchanged, so the next call repeats the same page.
        executor(httpSubscriber);
    }


    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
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
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<BatchActivityInfo> httpSubscriber = new HttpSubscriber<BatchActivityInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(BatchActivityInfo info) {
                page++;
                // Unlike the other paths, loadSuccess is skipped when total is zero; the view gets
                // only showView(2), though page still moves from 1 to 2.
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
     * Example: after reSet page is 1, so the request is queryBatchActivities(1, 15, 3); on success
     * page becomes 2 and the next loadMore sends (2, 15, 3).
     */
    private void executor(HttpSubscriber<BatchActivityInfo> httpSubscriber){
        HttpRequest.getInstance().queryBatchActivities(page,15,3).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }
}
