/*
 * Saves an activity order from a parameter map and, as a separate call, submits an order by id,
 * reporting each result to the new-activity view. Both requests check the response code themselves
 * instead of going through handleResult.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewActivityContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewActivityPresenter extends RxPresenter<NewActivityContract.INewActivityView> implements NewActivityContract.INewActivityPresenter {
    public NewActivityPresenter(NewActivityContract.INewActivityView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void saveActivityOrderInfo(Map<String, Object> params) {
        // This save is typed Response<String> so that on code 0 the view receives response.data. A
        // nonzero code is routed through onError as an ApiHttpException, and the response is
        // logged.
        HttpSubscriber<Response<String>> httpSubscriber = new HttpSubscriber<Response<String>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.saveActivityOrderInfoError(e);
            }

            @Override
            public void onNext(Response<String> response) {
                if (response.code == 0) {
                    view.saveActivityOrderInfoSuccess(response.data);
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().saveActivityOrderInfo(params).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void commitActivity(String id) {
        // Commit hands the server's message, not any data, to commitActivitySuccess. A nonzero
        // code reaches commitActivityError without being logged.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.commitActivityError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.commitActivitySuccess(response.message);
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };

        // Each call creates its own subscriber, so a save and a commit can be in flight at once
        // without one replacing the other.
        HttpRequest.getInstance().submitActivityOrderInfo(id).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
