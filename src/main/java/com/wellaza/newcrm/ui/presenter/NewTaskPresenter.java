/*
 * Publishes a task and fetches list counts for a user type, reporting each result to the view.
 * fabu posts its map to publishTask, maps code 0 to fabuSuccess, and otherwise calls fabuError and
 * logs the Response. getListNum passes queryUsersListNum through RxUtil.handleResult, and its
 * subscriber receives a TaskUserTeam directly. The two calls share no state; each registers its
 * own subscriber with addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewTaskContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewTaskPresenter extends RxPresenter<NewTaskContract.INewTaskView> implements NewTaskContract.INewTaskPresenter {

    public NewTaskPresenter(NewTaskContract.INewTaskView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * The task map is sent unchanged to HttpRequest.publishTask.
     */
    @Override
    public void fabu(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.fabuError(e);
            }

            @Override
            public void onNext(Response o) {
                if (o.code == 0) {
                    view.fabuSuccess();
                } else {
                    // The view gets the error first, and then the whole Response is logged.
                    onError(new ApiHttpException(o.message, o.code));
                    LogUtil.e(o.toString());
                }
            }
        };
        HttpRequest.getInstance().publishTask(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);


    }

    /**
     * userType is passed straight to queryUsersListNum; nothing here checks its range.
     */
    @Override
    public void getListNum(int userType) {
        HttpSubscriber<TaskUserTeam> httpSubscriber = new HttpSubscriber<TaskUserTeam>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getListNumError(e);
            }

            @Override
            public void onNext(TaskUserTeam info) {
                // A null TaskUserTeam calls neither callback, so the view gets no success call and
                // no error.
                if (info != null) {
                    view.getListNumSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().queryUsersListNum(userType)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

}
