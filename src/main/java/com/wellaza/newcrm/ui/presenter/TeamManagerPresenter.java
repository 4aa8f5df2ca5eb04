/*
 * Loads every team for the current user, switching the view's display state with showView around
 * the request and passing the list to loadSuccess.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.TeamManagerContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class TeamManagerPresenter extends RxPresenter<TeamManagerContract.ITeamManagerView>
        implements TeamManagerContract.ITeamManagerPresenter {

    public TeamManagerPresenter(TeamManagerContract.ITeamManagerView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        view.showView(3);
        HttpSubscriber<List<TeamInfo>> subscriber = new HttpSubscriber<List<TeamInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }
            @Override
            public void onNext(List<TeamInfo> info) {
                // Both a null list and an empty list select state 2, yet loadSuccess is still
                // called with that value, so the view must accept null.
                if(info !=null && info.size()>0){
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };

        HttpRequest.getInstance().queryAllTeamsByUserid()
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(subscriber);

        addSubscribe(subscriber);
    }

}
