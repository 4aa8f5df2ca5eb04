/*
 * Pairs a view that receives a list of Devices through loadSuccess with a presenter that declares
 * nothing beyond IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Devices;

import java.util.List;

public interface DeviceDefineContract {
    interface IDeviceDefineView extends BaseView {

        void loadSuccess(List<Devices> info);
    }

    interface IDeviceDefinePresenter extends IPresenter {
    }
}
