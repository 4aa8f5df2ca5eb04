/*
 * Pages through the tasks the user has sent, fifteen per request, and lets the view cancel one.
 * The first load, loadMore and reFresh each store their subscriber in mHttpSubscriber and run it
 * through executor, which reads the shared page field; each success moves page forward by one.
 * reSet puts page back to 1 and unsubscribes the last stored paging request. A new first load or
 * refresh therefore drops any earlier page still in flight.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.MySendTaskInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.MySendTaskContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class MySendTaskPresenter extends RxPresenter<MySendTaskContract.IMySendTaskView> implements MySendTaskContract.IMySendTaskPresenter {
    /**
     * Holds whichever paging subscriber was created last. cancelTask's subscriber is never stored
     * here, so reSet cannot stop a cancel request.
     */
    private HttpSubscriber<MySendTaskInfo> mHttpSubscriber;
    private int page = 1;

    public MySendTaskPresenter(MySendTaskContract.IMySendTaskView iView) {
        super(iView);
    }

    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // State 3 is shown before the request. On success the view gets 0 when total is above 0
        // and 2 otherwise, and loadSuccess is called in both cases.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<MySendTaskInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(MySendTaskInfo mySendTaskInfo) {
                page++;
                if (mySendTaskInfo.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(mySendTaskInfo);
            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<MySendTaskInfo> httpSubscriber) {
        // page is read when this line runs, which is why loadDataFromServer and reFresh call reSet
        // first so that they request page 1.
        HttpRequest.getInstance().queryAllTasks(page, 15).compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        mHttpSubscriber = new HttpSubscriber<MySendTaskInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(MySendTaskInfo mySendTaskInfo) {
                page++;
                view.loadMoreSuccess(mySendTaskInfo);
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        mHttpSubscriber = new HttpSubscriber<MySendTaskInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                // A failed refresh leaves page at 1, so a later loadMore starts again from page 1
                // rather than where the list stopped.
                view.reFreshError(e);
            }

            @Override
            public void onNext(MySendTaskInfo mySendTaskInfo) {
                page++;
                view.reFreshSuccess(mySendTaskInfo);
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void cancelTask(String id, int source) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.cancelTaskError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.cancelTaskSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().cancelDeployTask(id, source).
                compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
