/*
 * Fetches a list of TaskUser entries for choosing an order user through three entry points:
 * getListNum, which also drives the view state, getList and reFresh. Each one resets the page
 * counter to 1, builds its own subscriber, and hands it to executor. executor picks the request
 * from the global DDApplication.ORDER flag. The counter moves up by one on each accepted reply.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectOrderUserContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectOrderUserPresenter extends RxPresenter<SelectOrderUserContract.ISelectOrderUserView> implements SelectOrderUserContract.ISelectOrderUserPresenter {

    private int page = 1;

    public SelectOrderUserPresenter(SelectOrderUserContract.ISelectOrderUserView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    public void reSet() {
        page = 1;
    }

    @Override
    public void getListNum() {
        reSet();
        view.showView(3);
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getListNumError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                // getListNum reports errors only through getListNumError and never shows state 1
                // or 2. A null list triggers no view call after state 3, though page still
                // advances.
                page += 1;
                if (info != null) {
                    view.showView(0);
                    view.getListNumSuccess(info);
                }
            }
        };

        executor(httpSubscriber);
    }

    private void executor(HttpSubscriber<List<TaskUser>> httpSubscriber) {
        // ORDER "1" requests queryOperateUsersByUserId and "0" requests queryOperatorList. Any
        // other value sends nothing, yet the subscriber is still registered below, and none of its
        // callbacks run.
        if(DDApplication.ORDER.equals("1")) {
            HttpRequest.getInstance().
                    queryOperateUsersByUserId().
                    compose(RxUtil.<List<TaskUser>>rxSchedulerHelper(300)).
                    compose(RxUtil.<List<TaskUser>>handleResult()).
                    subscribe(httpSubscriber);
        }else if(DDApplication.ORDER.equals("0")){
            HttpRequest.getInstance().
                    queryOperatorList().
                    compose(RxUtil.<List<TaskUser>>rxSchedulerHelper(300)).
                    compose(RxUtil.<List<TaskUser>>handleResult()).
                    subscribe(httpSubscriber);
        }
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getList() {
        reSet();
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getListError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                page += 1;
                if (info != null) {
                    view.getListSuccess(info);
                }
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                // Here page moves only when the list is non-null. getListNum and getList advance
                // it on every reply.
                if (info != null) {
                    page++;
                    view.reFreshSuccess(info);
                }
            }
        };
        executor(httpSubscriber);
    }
}
