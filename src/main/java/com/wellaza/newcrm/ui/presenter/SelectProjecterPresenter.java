/*
 * Loads a list of Joinperson records from queryRdList for a selection screen and moves the view's
 * state indicator around the request. getProjecter sets state 3 first; the subscriber then
 * switches it to 1 on error, to 0 for a non-empty list, or to 2 otherwise. loadDataFromServer does
 * nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ProjecterContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectProjecterPresenter extends RxPresenter<ProjecterContract.IProjecterView> implements ProjecterContract.IProjecterrPresenter {
    public SelectProjecterPresenter(ProjecterContract.IProjecterView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getProjecter() {
        view.showView(3);
        HttpSubscriber<List<Joinperson>> httpSubscriber = new HttpSubscriber<List<Joinperson>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<Joinperson> info) {
                if(info != null && info.size() > 0){
                    view.showView(0);
                }else{
                    view.showView(2);
                }
                // This runs after either branch, so the view gets the list even when it is empty
                // or null, and it gets it only after the state has been set.
                view.getProjecterSuccess(info);
            }
        };
        HttpRequest.getInstance().queryRdList().compose(RxUtil.<List<Joinperson>>rxSchedulerHelper(300L)).compose(RxUtil.<List<Joinperson>>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
