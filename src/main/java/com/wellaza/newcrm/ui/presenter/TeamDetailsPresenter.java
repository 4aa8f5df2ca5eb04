/*
 * Sends updated team fields to the server and reports success or failure to the view;
 * loadDataFromServer does nothing here.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.TeamDetailsContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class TeamDetailsPresenter extends RxPresenter<TeamDetailsContract.ITeamDetailsView>
        implements TeamDetailsContract.ITeamDetailsPresenter {

    public TeamDetailsPresenter(TeamDetailsContract.ITeamDetailsView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void updateTeam(Map<String, Object> fields) {
        HttpSubscriber<Response> subscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.updateTeamError(e);
            }
            @Override
            public void onNext(Response response) {
                // The raw Response is checked here because handleResult is not applied. A non-zero
                // code is wrapped in an ApiHttpException with the server message and code and sent
                // to updateTeamError; it is not logged.
                if(response.code == 0){
                    view.updateTeamSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                }
            }
        };

        HttpRequest.getInstance().updateTeaminfo(fields)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
