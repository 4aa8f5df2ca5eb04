/*
 * Pairs a presenter that submits a String-to-Object map through onLineOrder with a view that
 * reports success or ApiHttpException failure and also accepts a list of Devices through
 * loadSuccess.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Devices;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface OnlineOrderSetContract {

    interface IOnlineOrderSetView extends BaseView {
        void onLineOrderSuccess();
        void onLineOrderError(ApiHttpException e);
        void loadSuccess(List<Devices> devices);
    }

    interface IOnlineOrderSetPresenter extends IPresenter {
        void onLineOrder(Map<String,Object> param);
    }

}
