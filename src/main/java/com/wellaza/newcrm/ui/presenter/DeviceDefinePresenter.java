/*
 * Runs a single equipment query when loadDataFromServer is called and hands the resulting list to
 * the view's loadSuccess.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DeviceDefineContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class DeviceDefinePresenter extends RxPresenter<DeviceDefineContract.IDeviceDefineView> implements DeviceDefineContract.IDeviceDefinePresenter {


    public DeviceDefinePresenter(DeviceDefineContract.IDeviceDefineView iDeviceDefineView) {
        super(iDeviceDefineView);
    }

    @Override
    public void loadDataFromServer() {
        //查询该用户的设备信息
        HttpSubscriber<List<Devices>> httpSubscriber=new HttpSubscriber<List<Devices>>() {
            // On failure the view receives no callback, so it keeps its current state.
            @Override
            protected void onError(ApiHttpException e) {

            }

            @Override
            public void onNext(List<Devices> devices) {
                view.loadSuccess(devices);

            }
        };
        // Builds the HttpRequest call, applies the RxUtil scheduler transformer and handleResult,
        // then subscribes. addSubscribe keeps the subscriber with the presenter.
        HttpRequest.getInstance().queryEquipments().compose(RxUtil.<List<Devices>>rxSchedulerHelper(300)).compose(RxUtil.<List<Devices>>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);


    }
}
