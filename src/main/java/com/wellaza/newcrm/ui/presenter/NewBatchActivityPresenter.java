/*
 * Creates a batch activity from a parameter map and submits a batch activity order by id, passing
 * each outcome to the batch view. It follows the same flow as NewActivityPresenter but calls the
 * batch endpoints, and its save reports success with no data.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewBatchActivityContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewBatchActivityPresenter extends RxPresenter<NewBatchActivityContract.INewBatchActivityView>
        implements NewBatchActivityContract.INewBatchActivityPresenter {

    public NewBatchActivityPresenter(NewBatchActivityContract.INewBatchActivityView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void saveActivityOrderInfo(Map<String, Object> params) {
        // A raw Response type is enough here because a successful save passes nothing to the view.
        // Any code other than 0 becomes an ApiHttpException, goes to saveActivityOrderInfoError
        // through onError, and is then logged.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.saveActivityOrderInfoError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.saveActivityOrderInfoSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().createBatchActivity(params).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void commitActivity(String id) {
        // On code 0 the server's message goes to commitActivitySuccess. Other codes reach
        // commitActivityError through onError without being logged.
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

        // The request goes to submitBatchActivityOrderInfo rather than the single-order submit,
        // and its subscriber is registered with addSubscribe once started.
        HttpRequest.getInstance().submitBatchActivityOrderInfo(id).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
