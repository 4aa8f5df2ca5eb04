/*
 * Reads and saves the equipment account details of one shop. getDeviceAccount queries by shopId
 * and userId and hands a non-null ShopDevice to the view. saveDeviceAccount posts the caller's map
 * through saveShopEquipmentInfoByShopId. Each call has its own subscriber, mapped to a paired
 * success or error callback and registered with addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.ShopDevice;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.EditDeviceAccountContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

/**
 * 添加开发设备账号
 */

public class EditDeviceAccountPresenter extends RxPresenter<EditDeviceAccountContract.IEditDeviceAccountView> implements EditDeviceAccountContract.IEditDeviceAccountPresenter {


    public EditDeviceAccountPresenter(EditDeviceAccountContract.IEditDeviceAccountView baseView) {
        super(baseView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void saveDeviceAccount(Map<String, Object> info) {
        //保存账号
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.saveDeviceAccountError(e);
            }
            @Override
            public void onNext(Response response) {
                // Saving returns a raw Response and skips handleResult, so the code is checked
                // here. Code 0 calls saveDeviceAccountSuccess, and any other code is wrapped in an
                // ApiHttpException and passed to onError, which reaches saveDeviceAccountError.
                if (response.code == 0)
                    view.saveDeviceAccountSuccess();
                else
                onError(new ApiHttpException(response.message, response.code));

            }
        };
        HttpRequest.getInstance().saveShopEquipmentInfoByShopId(info).compose(RxUtil.<Response>rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }

    @Override
    public void getDeviceAccount(String shopId, String userId) {
        //获取账号
        HttpSubscriber<ShopDevice> httpSubscriber=new HttpSubscriber<ShopDevice>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getDeviceAccountError(e);
            }

            @Override
            public void onNext(ShopDevice shopDevice) {
                // A null ShopDevice triggers no callback, so the view keeps its current state.
                if (shopDevice!=null)
                view.getDeviceAccountSuccess(shopDevice);
            }
        };
        // Unlike the save, this query goes through handleResult before reaching the subscriber.
        HttpRequest.getInstance().queryShopEquipmentInfoByShopId(shopId,userId).compose(RxUtil.<ShopDevice>rxSchedulerHelper(300)).compose(RxUtil.<ShopDevice>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }
}
