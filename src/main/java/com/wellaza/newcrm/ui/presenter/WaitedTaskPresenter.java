/*
 * Loads the task list and reports it to the view for the first load, pull-to-refresh and
 * load-more. All three paths build a subscriber, store it in mHttpSubscriber and hand it to
 * executor, which fetches the list and registers the subscription. loadDataFromServer and reFresh
 * first call reSet, which returns the page counter to 1 and unsubscribes the previously stored
 * subscriber; loadMore does not. Each successful emission advances page by one.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.WaitedTaskContract;
import com.wellaza.newcrm.utils.RxUtil;

public class WaitedTaskPresenter extends RxPresenter<WaitedTaskContract.IWaitedTaskView> implements WaitedTaskContract.IWaitedTaskPresenter {

    /**
     * Starts at 1, grows by one per successful response, and is put back to 1 by reSet.
     */
    private int page = 1;
    private HttpSubscriber<TaskListInfo> mHttpSubscriber;

    public WaitedTaskPresenter(WaitedTaskContract.IWaitedTaskView view) {
        super(view);
    }

    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
        // Stops any in-flight stored request first, so a late reply from an earlier load or
        // loadMore cannot overwrite the view after this one starts.
        reSet();
        // 3: loading
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<TaskListInfo>() {

            @Override
            protected void onError(ApiHttpException exception) {
                // 1: failed
                view.showView(1);
            }


            @Override
            public void onNext(TaskListInfo taskListInfo) {
                page++;
                // total decides the screen state: for example, total 5 shows content and total 0
                // shows the empty state. loadSuccess is called in both cases.
                if (taskListInfo.total > 0) {
                    // 0: content
                    view.showView(0);
                } else {
                    // 2: empty
                    view.showView(2);
                }
                view.loadSuccess(taskListInfo);
            }
        };
        executor(mHttpSubscriber);
    }


    private void executor(HttpSubscriber<TaskListInfo> httpSubscriber) {
        HttpRequest.getInstance().getTaskList(0)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        // Registered with the presenter base after the subscription is made.
        addSubscribe(httpSubscriber);

    }

    @Override
    public void loadMore() {
        // No reSet here, so page keeps counting and the stored subscriber is replaced without
        // being unsubscribed.
        mHttpSubscriber = new HttpSubscriber<TaskListInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(TaskListInfo taskListInfo) {
                page++;
                view.loadMoreSuccess(taskListInfo);
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        mHttpSubscriber = new HttpSubscriber<TaskListInfo>() {

            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(TaskListInfo taskListInfo) {
                page++;
                // Unlike loadDataFromServer, a refresh leaves the screen state alone and hands the
                // list straight to reFreshSuccess.
                view.reFreshSuccess(taskListInfo);
            }
        };
        executor(mHttpSubscriber);
    }
}
