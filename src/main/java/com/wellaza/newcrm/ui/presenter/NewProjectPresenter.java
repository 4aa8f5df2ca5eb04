/*
 * Creates a new project on the server, with or without a picture body, and reports the result to
 * the view. Both methods build the same HttpSubscriber: code 0 calls createNewProjectSuccess, and
 * any other code becomes an ApiHttpException with the server's message and code for
 * createNewProjectError. They differ only in the HttpRequest call, and each one registers its
 * subscriber with addSubscribe after subscribing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewProjectContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class NewProjectPresenter extends RxPresenter<NewProjectContract.INewProjectView> implements NewProjectContract.INewProjectPresenter {


    public NewProjectPresenter(NewProjectContract.INewProjectView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * Sends the field map together with the picture RequestBody through
     * HttpRequest.createNewProject.
     */
    @Override
    public void createNewProject(Map<String, Object> info, RequestBody pics) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.createNewProjectError(e);
            }

            @Override
            public void onNext(Response obj) {
                // The nonzero-code branch calls this subscriber's own onError, so server-rejected
                // submissions and request failures both arrive at createNewProjectError.
                if (obj.code == 0) {
                    view.createNewProjectSuccess();
                } else {
                    onError(new ApiHttpException(obj.message, obj.code));
                }
            }
        };
        HttpRequest.getInstance().createNewProject(info, pics)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Same flow as createNewProject, without a picture body, through
     * HttpRequest.createNewProject1.
     */
    @Override
    public void createNewProject1(Map<String, Object> info) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.createNewProjectError(e);
            }

            @Override
            public void onNext(Response obj) {
                if (obj.code == 0) {
                    view.createNewProjectSuccess();
                } else {
                    onError(new ApiHttpException(obj.message, obj.code));
                }
            }
        };
        HttpRequest.getInstance().createNewProject1(info)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
