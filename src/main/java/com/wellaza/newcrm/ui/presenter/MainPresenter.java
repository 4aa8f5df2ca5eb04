/*
 * Sends a location-collection request built from a caller-supplied parameter map and reports the
 * outcome to the main view, while loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.MainContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class MainPresenter extends RxPresenter<MainContract.IMainView> implements MainContract.IMainPresenter {
    public MainPresenter(MainContract.IMainView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void locationColletion(Map<String, Object> params) {
        // A body code of 0 counts as success. Any other code is wrapped in an ApiHttpException
        // with the server's message and code and passed through onError, so the view hears about
        // it through the same locationColletionError callback that onError already uses.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.locationColletionError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.locationColletionSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };

        // The subscriber is handed to addSubscribe only after subscribe has started the request.
        HttpRequest.getInstance().locationColletion(params).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
