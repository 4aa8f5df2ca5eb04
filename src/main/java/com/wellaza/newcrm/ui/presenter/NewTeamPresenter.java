/*
 * Creates a team from a map through HttpRequest.createTeamByUserId and reports the result to the
 * view. Code 0 calls newTeamSuccess; any other code becomes an ApiHttpException with the server's
 * message and code and goes to newTeamError.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewTeamContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewTeamPresenter extends RxPresenter<NewTeamContract.INewTeamView> implements NewTeamContract.INewTeamPresenter {

    public NewTeamPresenter(NewTeamContract.INewTeamView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void newTeam(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.newTeamError(e);
            }

            @Override
            public void onNext(Response o) {
                // A nonzero code is routed through this subscriber's onError, so newTeamError
                // covers both server codes and request failures.
                if (o.code == 0) {
                    view.newTeamSuccess();
                } else onError(new ApiHttpException(o.message, o.code));
            }
        };
        // The map is sent as given; the subscriber is registered with addSubscribe only after
        // subscribe has started the request.
        HttpRequest.getInstance().createTeamByUserId(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
