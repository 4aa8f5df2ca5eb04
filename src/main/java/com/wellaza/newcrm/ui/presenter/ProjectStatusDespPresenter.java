/*
 * Posts a status description comment for a project and reports success or failure to the view.
 * Unlike the presenters that use handleResult, it receives the raw Response and checks the code
 * itself.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ProjectStatusDespContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ProjectStatusDespPresenter extends RxPresenter<ProjectStatusDespContract.IProjectStatusDespView> implements ProjectStatusDespContract.IProjectStatusDespPresenter {

    public ProjectStatusDespPresenter(ProjectStatusDespContract.IProjectStatusDespView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void addProjectComment(String proId, String desp) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.addProjectCommentEror(apiHttpException);
            }

            @Override
            public void onNext(Response response) {
                // handleResult is not applied to this request, so a non-zero code arrives in
                // onNext; turning it into an ApiHttpException with the server message and code
                // sends it down the same failure callback as a network error.
                if (response.code == 0) {
                    view.addProjectCommentSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance().addProjectComment(proId, desp)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
