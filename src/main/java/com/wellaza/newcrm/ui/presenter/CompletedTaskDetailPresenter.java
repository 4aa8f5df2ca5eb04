/*
 * Fetches one deploy task's detail by id and status and moves the view through display states: 3
 * before the request, 1 plus getTaskDetailError on failure, and 0 when a result arrives.
 * handleResult gives the subscriber a DeployTaskDetailInfo directly. loadDataFromServer is empty,
 * so getTaskDetail is the only call that loads anything.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DeployTaskDetailInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.CompletedTaskDetailContract;
import com.wellaza.newcrm.utils.RxUtil;

public class CompletedTaskDetailPresenter extends RxPresenter<CompletedTaskDetailContract.ICompletedTaskDetailView>
        implements CompletedTaskDetailContract.ICompletedTaskDetailPresenter {

    public CompletedTaskDetailPresenter(CompletedTaskDetailContract.ICompletedTaskDetailView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getTaskDetail(String id, String status) {
        view.showView(3);
        HttpSubscriber<DeployTaskDetailInfo> httpSubscriber = new HttpSubscriber<DeployTaskDetailInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
                view.getTaskDetailError(exception);
            }

            @Override
            public void onNext(DeployTaskDetailInfo info) {
                // State 0 is set before the null check, so a null info still leaves the view in
                // state 0 but calls no detail callback.
                view.showView(0);
                if (info != null) {
                    view.getTaskDetailSuccess(info);
                }
            }
        };
        HttpRequest.getInstance()
                .queryDeployTaskDetailById(id, status)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
