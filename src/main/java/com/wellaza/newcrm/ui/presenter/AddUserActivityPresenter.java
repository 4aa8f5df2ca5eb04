/*
 * Fetches three lists of TaskUser from the server for a view through the AddUserContract view
 * interface. Each method builds an HttpSubscriber. The subscriber sends a failure to the view's
 * matching error callback and a non-empty list to its success callback. The method then subscribes
 * it to an HttpRequest call passed through RxUtil.rxSchedulerHelper(300) and
 * RxUtil.handleResult(), and hands it to addSubscribe from RxPresenter. The three requests share
 * no state, so they can be called in any order or together.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.AddUserContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class AddUserActivityPresenter extends RxPresenter<AddUserContract.IAddUserView>
        implements AddUserContract.IAddUserPresenter {

    public AddUserActivityPresenter(AddUserContract.IAddUserView view) {
        super(view);
    }

    /**
     * Does nothing; data arrives only through the three query methods below.
     */
    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getTaskCustomList(int usertype) {
        // A null or empty list triggers neither callback, so the view gets no signal in that case;
        // the same rule holds in the two methods below.
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getTaskCustomListError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                if (info != null && info.size() > 0) {
                    view.getTaskCustomListSuccess(info);
                }
            }
        };
        // usertype is passed unchanged to queryCustomizeUsers; this method does no check on its
        // value.
        HttpRequest.getInstance().queryCustomizeUsers(usertype).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        // Registered after subscribe has already started the request.
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getMessageReceiver() {
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getMessageReceiverError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                if (info != null && info.size() > 0) {
                    view.getMessageReceiverSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().queryMessageUsers().
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getteammemberselect() {
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getteammemberselectError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                if (info != null && info.size() > 0) {
                    view.getteammemberselectSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().getteammemberselect().
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

}
