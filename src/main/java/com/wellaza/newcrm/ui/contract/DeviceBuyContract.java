/*
 * Pairs a device list view with a presenter whose refresh, load-more and list query all take an
 * int type and report a DeviceBackInfo or ApiHttpException to matching view callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DeviceBackInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface DeviceBuyContract {
    interface IDeviceBuyView extends BaseView {

        void reFreshSuccess(DeviceBackInfo info);
        void reFreshError(ApiHttpException e);

        void loadMoreSuccess(DeviceBackInfo info);
        void loadMoreError(ApiHttpException e);

        void queryEquipmentRentOrWithdrawListSuccess(DeviceBackInfo info);
        void queryEquipmentRentOrWithdrawListError(ApiHttpException e);
    }

    interface IDeviceBuyPresenter extends IPresenter {

        /**
         * All three presenter calls take the same int type parameter.
         */
        void reFresh(int type);
        void loadMore(int type);

        void queryEquipmentRentOrWithdrawList(int type);
    }
}
