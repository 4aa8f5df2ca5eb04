/*
 * Pairs a presenter that commits a String-to-Object parameter map with a view that reports commit
 * success or ApiHttpException failure and that also accepts a list of Devices through loadSuccess.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface NewDeviceBuyOrBackContract {

    interface INewDeviceBuyOrBackView extends BaseView{
        void commitSuccess();
        void commitError(ApiHttpException e);
        void loadSuccess(List<Devices> devices);
    }

    interface INewDeviceBuyOrBackPresenter extends IPresenter{
        void commit(Map<String,Object> param);
    }

}
