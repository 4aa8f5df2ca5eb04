/*
 * Requests a TaskUserTeam for a given user type and passes it to the view, routing errors to
 * getListNumError. There is no state indicator, and loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectUserContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SelectUserPresenter extends RxPresenter<SelectUserContract.ISelectUserView> implements SelectUserContract.ISelectUserPresenter {

    public SelectUserPresenter(SelectUserContract.ISelectUserView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getListNum(int userType) {
        HttpSubscriber<TaskUserTeam> subscriber = new HttpSubscriber<TaskUserTeam>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.getListNumError(exception);
            }

            @Override
            public void onNext(TaskUserTeam taskUserTeam) {
                // A null team is dropped silently, so neither the success callback nor the error
                // callback runs for it.
                if(taskUserTeam != null){
                    view.getListNumSuccess(taskUserTeam);
                }

            }
        };
        // userType goes to queryUsersListNum unchanged, and the subscriber is registered with the
        // base presenter after it has been subscribed.
        HttpRequest.getInstance().queryUsersListNum(userType).compose(RxUtil.<TaskUserTeam>rxSchedulerHelper(300L)).compose(RxUtil.<TaskUserTeam>handleResult()).subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
