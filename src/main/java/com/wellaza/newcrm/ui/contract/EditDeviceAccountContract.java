/*
 * Pairs a view with a presenter that reads a shop's device account as ShopDevice, looked up by
 * shop id and device name, and saves one from a parameter map.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ShopDevice;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface EditDeviceAccountContract {
    interface IEditDeviceAccountView extends BaseView {

        void getDeviceAccountSuccess(ShopDevice info);
        void getDeviceAccountError(ApiHttpException e);

        /**
         * Save success carries no data; failures of either call arrive as ApiHttpException.
         */
        void saveDeviceAccountSuccess();
        void saveDeviceAccountError(ApiHttpException e);
    }

    interface IEditDeviceAccountPresenter extends IPresenter {

        void getDeviceAccount(String shopId,String deviceName);

        void saveDeviceAccount(Map<String,Object> params);
    }
}
