/*
 * Loads the list of devices for the online order setup screen and submits the filled-in order
 * parameters. The device list passes through RxUtil.handleResult() and arrives as the payload. The
 * submit call receives the raw Response and checks its code itself.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.OnlineOrderSetContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

public class OnlineOrderSetPresenter extends RxPresenter<OnlineOrderSetContract.IOnlineOrderSetView> implements OnlineOrderSetContract.IOnlineOrderSetPresenter {

    public OnlineOrderSetPresenter(OnlineOrderSetContract.IOnlineOrderSetView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        HttpSubscriber<List<Devices>> httpSubscriber = new HttpSubscriber<List<Devices>>() {
            @Override
            protected void onError(ApiHttpException ex) {

            }

            @Override
            public void onNext(List<Devices> devices) {
                view.loadSuccess(devices);
            }
        };
        HttpRequest.getInstance().queryEquipments()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }

    /**
     * params is passed to onlineWorkOrderSet exactly as given; its keys and values are not checked
     * here.
     */
    @Override
    public void onLineOrder(Map<String, Object> params) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.onLineOrderError(ex);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 counts as success. Any other code is wrapped with the server's message
                // and code and sent to onLineOrderError, the same callback used when the request
                // itself fails.
                if (response.code == 0) {
                    view.onLineOrderSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance().onlineWorkOrderSet(params)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
