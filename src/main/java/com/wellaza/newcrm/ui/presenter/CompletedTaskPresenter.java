/*
 * Loads a task list through getTaskList(1) for first load, refresh and load-more, all sharing
 * executor. Each path assigns its new subscriber to mHttpSubscriber, so reSet cancels whichever
 * request was started last. page is set to 1 by reSet and raised by one in each successful onNext.
 * loadDataFromServer also moves the view through display states 3, then 1, 0 or 2.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.CompletedTaskContract;
import com.wellaza.newcrm.utils.RxUtil;

public class CompletedTaskPresenter extends RxPresenter<CompletedTaskContract.ICompletedTaskView>
        implements CompletedTaskContract.ICompletedTaskPresenter {

    private int page = 1;
    /**
     * Holds the most recent subscriber from any of the three loaders, so reSet can cancel it.
     */
    private HttpSubscriber<TaskListInfo> mHttpSubscriber;

    public CompletedTaskPresenter(CompletedTaskContract.ICompletedTaskView view) {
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
        // reSet runs before mHttpSubscriber is reassigned, so it cancels the previous request and
        // not the one about to start.
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<TaskListInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(TaskListInfo info) {
                page++;
                // A total above 0 shows state 0, otherwise state 2, and loadSuccess receives the
                // list either way.
                if (info.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<TaskListInfo> httpSubscriber) {
        HttpRequest.getInstance()
                .getTaskList(1)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        // Replacing mHttpSubscriber here means a later reSet cancels this load-more rather than an
        // earlier load.
        mHttpSubscriber = new HttpSubscriber<TaskListInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(TaskListInfo info) {
                page++;
                view.loadMoreSuccess(info);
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
            public void onNext(TaskListInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }
}
