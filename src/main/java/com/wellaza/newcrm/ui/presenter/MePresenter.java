/*
 * Asks the server to clear the user's register id and tells the profile view whether that worked,
 * while loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.MyContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class MePresenter extends RxPresenter<MyContract.IMyView> implements MyContract.IMyPresenter {
    public MePresenter(MyContract.IMyView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {
    }

    @Override
    public void updateRegisterIdToEmpty() {
        // Any failure, including a nonzero response code, reaches the view only as
        // updateRegisterIdToEmptyFailed, with no exception or message. The LogUtil line is
        // therefore the only place the server's response is recorded.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.updateRegisterIdToEmptyFailed();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.updateRegisterIdToEmptySuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().updateRegisterIdToEmpty().
                compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);

        // Registered with addSubscribe once the request has been started.
        addSubscribe(httpSubscriber);
    }
}
