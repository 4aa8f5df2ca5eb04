/*
 * Backs the work screen with four independent server queries, each reported to its own pair of
 * view callbacks: pending task count, unread message count, a list of strings, and bank-info
 * status for a search name. The two count queries receive the raw Response wrapper, check its code
 * and turn the integer into a yes/no flag. The other two pass through RxUtil.handleResult and
 * deliver the payload as is. Each call builds a fresh subscriber and registers it with
 * addSubscribe; there are no fields, so calls may be made in any order.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.WorkContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class WorkPresenter extends RxPresenter<WorkContract.IWorkView> implements WorkContract.IWorkPresenter {
    public WorkPresenter(WorkContract.IWorkView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getNewTask() {
        HttpSubscriber<Response<Integer>> httpSubscriber = new HttpSubscriber<Response<Integer>>() {

            @Override
            protected void onError(ApiHttpException exception) {
                view.getNewTaskError(exception);
            }


            @Override
            public void onNext(Response<Integer> response) {
                // Code 0 is success, and data above zero means new tasks exist, so data 3 gives
                // true and data 0 gives false.
                if (response.code == 0) {
                    if (response.data > 0) {
                        view.getNewTaskSuccess(true);
                    } else {
                        view.getNewTaskSuccess(false);
                    }
                } else {
                    // A non-zero code becomes an ApiHttpException with the server's message and
                    // code, delivered through onError to getNewTaskError, and the response is also
                    // logged.
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        // There is no handleResult, because onNext needs the Response wrapper to read code and
        // data.
        HttpRequest.getInstance().getTaskCount()
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getNewNum() {
        HttpSubscriber<Response<Integer>> httpSubscriber = new HttpSubscriber<Response<Integer>>() {

            @Override
            protected void onError(ApiHttpException exception) {
                view.getNewNumError(exception);
            }

            @Override
            public void onNext(Response<Integer> response) {
                // Same rule as getNewTask: code 0 with data above zero, such as 2 unread, reports
                // true; data 0 reports false; any other code goes to getNewNumError.
                if (response.code == 0) {
                    if (response.data > 0) {
                        view.getNewNumSuccess(true);
                    } else {
                        view.getNewNumSuccess(false);
                    }
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().queryNotReadMessageNum()
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryWhileList() {
        HttpSubscriber<List<String>> httpSubscriber = new HttpSubscriber<List<String>>() {

            @Override
            protected void onError(ApiHttpException exception) {
                view.queryWhileListError(exception);
            }

            @Override
            public void onNext(List<String> response) {
                // The list is handed over unchanged, and an empty list still counts as success.
                view.queryWhileListSuccess(response);
            }

        };
        HttpRequest.getInstance().queryWhileList()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryBankInfoStatus(String searchName) {
        HttpSubscriber<SynchronizeInfo> httpSubscriber = new HttpSubscriber<SynchronizeInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryBankInfoStatusError(exception);
            }

            @Override
            public void onNext(SynchronizeInfo info) {
                if (info == null || info.list == null || info.list.size() == 0) {

                }
                // Reached for every emission, including a null info or an empty list.
                view.queryBankInfoStatusSuccess(info);

            }
        };
        // Same request and transformers as queryBankInfoStatus in WaitedSynchronizePresenter, with
        // results sent to this screen's view.
        HttpRequest.getInstance().queryBankInfoStatus(searchName)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
