/*
 * Submits a draw order built from a field map and reports the outcome to the view. The subscriber
 * maps code 0 to commitSuccess and any other code to commitError, and it also logs the failed
 * Response. The request runs through RxUtil.rxSchedulerHelper(300) before the subscriber is
 * registered with addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewDrawOrderContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewDrawOrderPresenter extends RxPresenter<NewDrawOrderContract.INewDrawOrderView>
        implements NewDrawOrderContract.INewDrawOrderPresenter {

    public NewDrawOrderPresenter(NewDrawOrderContract.INewDrawOrderView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void commit(Map<String, Object> info) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.commitError(e);
            }

            @Override
            public void onNext(Response obj) {
                if (obj.code==0){
                    view.commitSuccess();
                }else {
                    // The view is notified first and the whole Response is logged after, so the
                    // log also captures any fields beyond the message and code.
                    onError(new ApiHttpException(obj.message,obj.code));
                    LogUtil.e(obj.toString());
                }
            }
        };
        // Sends the map through HttpRequest.submitorder.
        HttpRequest.getInstance().submitorder(info).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
