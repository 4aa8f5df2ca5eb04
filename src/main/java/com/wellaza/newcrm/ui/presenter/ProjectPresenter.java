/*
 * Fetches the Moderator list for the current user through queryDevModeratorByUserId and forwards
 * the list or the error to the view; loadDataFromServer is empty, so nothing loads until
 * queryDevModeratorByUserId is called.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ProjectContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class ProjectPresenter extends RxPresenter<ProjectContract.IProjectView> implements ProjectContract.IProjectPresenter {

    public ProjectPresenter(ProjectContract.IProjectView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryDevModeratorByUserId() {
        HttpSubscriber<List<Moderator>> httpSubscriber = new HttpSubscriber<List<Moderator>>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.queryDevModeratorByUserIdError(apiHttpException);
            }

            @Override
            public void onNext(List<Moderator> moderators) {
                view.queryDevModeratorByUserIdSuccess(moderators);
            }
        };
        // No user id is passed from here; the request takes no arguments. The list goes to the
        // view as handleResult yields it, with no null or empty check, so the view has to cope
        // with an empty list.
        HttpRequest.getInstance().queryDevModeratorByUserId()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
