/*
 * Loads the device list for the buy-or-return form and submits the completed form.
 * loadDataFromServer fetches devices through queryEquipments and hands the list to
 * view.loadSuccess. commit posts the field map to createEquipmentRentOrWithdraw, turning code 0
 * into commitSuccess and any other code into commitError. Each subscriber is passed to
 * addSubscribe once its request has been subscribed.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewDeviceBuyOrBackContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

public class NewDeviceBuyOrBackPresenter extends RxPresenter<NewDeviceBuyOrBackContract.INewDeviceBuyOrBackView> implements NewDeviceBuyOrBackContract.INewDeviceBuyOrBackPresenter {


    public NewDeviceBuyOrBackPresenter(NewDeviceBuyOrBackContract.INewDeviceBuyOrBackView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        HttpSubscriber<List<Devices>> httpSubscriber = new HttpSubscriber<List<Devices>>() {
            @Override
            protected void onError(ApiHttpException e) {

            }

            @Override
            public void onNext(List<Devices> obj) {
                // The list is forwarded exactly as received, with no null or empty check.
                view.loadSuccess(obj);

            }
        };
        // Unlike commit, this chain adds RxUtil.handleResult after the scheduler step. Its
        // subscriber is typed for the device list itself rather than a Response, so it never
        // checks a code.
        HttpRequest.getInstance().queryEquipments()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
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
                // A nonzero code becomes an ApiHttpException with the server's message and code
                // and is passed to onError, which reports it through commitError.
                if (obj.code == 0) {
                    view.commitSuccess();
                } else onError(new ApiHttpException(obj.message, obj.code));
            }
        };
        HttpRequest.getInstance().createEquipmentRentOrWithdraw(info)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
