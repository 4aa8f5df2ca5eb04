/*
 * Saves a task's status and uploads a task picture. save receives the raw Response and maps a
 * non-zero code to the error callback. uploadPic unwraps its reply with handleResult and ignores a
 * null result.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TaskPicInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.TaskCompletedContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskCompletedPresenter extends RxPresenter<TaskCompletedContract.ITaskCompletedView>
        implements TaskCompletedContract.ITaskCompletedPresenter {

    public TaskCompletedPresenter(TaskCompletedContract.ITaskCompletedView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void save(Map<String, Object> params) {
        HttpSubscriber<Response> subscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.saveError(e);
            }
            @Override
            public void onNext(Response response) {
                // Code 0 means saved; any other code becomes an ApiHttpException with the server
                // message and code, goes to saveError, and is then logged.
                if(response.code == 0){
                    view.saveSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().updateTaskstatus(params)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void uploadPic(RequestBody requestBody) {
        HttpSubscriber<TaskPicInfo> subscriber = new HttpSubscriber<TaskPicInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.uploadPicError(e);
            }
            @Override
            public void onNext(TaskPicInfo info) {
                // A null info calls neither uploadPicSuccess nor uploadPicError, so the view waits
                // without a reply.
                if(info !=null){
                    view.uploadPicSuccess(info);
                }
            }
        };

        HttpRequest.getInstance().updateTaskPic(requestBody)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }

}
