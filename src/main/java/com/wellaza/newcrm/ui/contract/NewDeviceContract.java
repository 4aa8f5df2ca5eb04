/*
 * Pairs a presenter that creates a device, or updates one by id, from a String of parameters with
 * a view that has a separate success callback and ApiHttpException-error callback for each of the
 * two operations.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface NewDeviceContract {

    interface INewDevicePresenter extends IPresenter{
        void NewDevice(String params);
        void UpdateDevice(String deviceId,String params);
    }

    interface INewDeviceView extends BaseView{
        void NewDeviceSuccess();
        void NewDeviceError(ApiHttpException e);
        void UpdateDeviceSuccess();
        void UpdateDeviceError(ApiHttpException e);
    }

}
