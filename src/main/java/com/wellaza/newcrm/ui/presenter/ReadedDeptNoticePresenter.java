/*
 * Pages through department notices, 15 per request, filtered by type and deptId. queryNotice and
 * reFresh restart at page 1, loadMore continues from the shared page counter, and each successful
 * response moves the counter forward by one. queryNotice drives the state view: 3 while loading, 1
 * on error, then 0 when total is above zero or 2 otherwise. reFresh and loadMore report to their
 * own success and error callbacks.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DeptNotice;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ReadedDeptNoticeContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ReadedDeptNoticePresenter extends RxPresenter<ReadedDeptNoticeContract.IReadedDeptNoticeView> implements ReadedDeptNoticeContract.IReadedDeptNoticePresenter {
    /**
     * Next 1-based page to ask for; reSet puts it back to 1 and each success raises it by one.
     */
    private int page = 1;

    public ReadedDeptNoticePresenter(ReadedDeptNoticeContract.IReadedDeptNoticeView view) {
        super(view);
    }

    public void reSet() {
        page = 1;
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void reFresh(int type, int deptId) {
        // Resetting before the request is built makes the refresh ask for page 1, however far
        // earlier loads had moved the counter.
        reSet();
        HttpSubscriber<DeptNotice> httpSubscriber = new HttpSubscriber<DeptNotice>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.reFreshError(apiHttpException);
            }

            @Override
            public void onNext(DeptNotice deptNotice) {
                page = page + 1;
                view.reFreshSuccess(deptNotice);
            }
        };
        HttpRequest.getInstance().queryNotice(type, page, 15, deptId)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore(int type, int deptId) {
        HttpSubscriber<DeptNotice> httpSubscriber = new HttpSubscriber<DeptNotice>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.loadMoreError(apiHttpException);
            }

            @Override
            public void onNext(DeptNotice deptNotice) {
                // Example: queryNotice loads page 1 and leaves page at 2; loadMore then requests
                // page 2 and leaves 3. An error leaves the counter alone, so the same page is
                // requested next time.
                page = page + 1;
                view.loadMoreSuccess(deptNotice);
            }
        };
        HttpRequest.getInstance().queryNotice(type, page, 15, deptId)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryNotice(int type, int deptId) {
        reSet();
        view.showView(3);
        HttpSubscriber<DeptNotice> httpSubscriber = new HttpSubscriber<DeptNotice>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(DeptNotice deptNotice) {
                page = page + 1;
                // An empty result still reaches queryNoticeSuccess after state 2 is shown.
                if (deptNotice.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.queryNoticeSuccess(deptNotice);
            }
        };
        HttpRequest.getInstance().queryNotice(type, page, 15, deptId)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
