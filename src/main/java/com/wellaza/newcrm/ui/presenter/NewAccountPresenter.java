/*
 * Sends a new user's form fields to the server and reports creation success or failure to the
 * view, while loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewAccountContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewAccountPresenter extends RxPresenter<NewAccountContract.INewAccountView> implements NewAccountContract.INewAccountPresenter {
    public NewAccountPresenter(NewAccountContract.INewAccountView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void createUser(Map<String, Object> map) {
        // Response code 0 means the user was created. Any other code is wrapped in an
        // ApiHttpException with the server's message and code and passed to createUserError, the
        // same callback onError already gives the view. The response is then logged.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.createUserError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.createUserSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        // The map is passed as given, and the subscriber is registered with addSubscribe after the
        // request starts.
        HttpRequest.getInstance().createUser(map).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
