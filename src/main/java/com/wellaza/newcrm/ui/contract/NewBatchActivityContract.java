/*
 * Pairs a view with a presenter that saves a batch activity from a parameter map and commits one
 * by orderId, each with success and ApiHttpException callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewBatchActivityContract {
    interface INewBatchActivityView extends BaseView {

        void commitActivitySuccess(String orderId);
        void commitActivityError(ApiHttpException e);

        /**
         * Unlike commit success, save success carries no order id.
         */
        void saveActivityOrderInfoSuccess();
        void saveActivityOrderInfoError(ApiHttpException e);
    }

    interface INewBatchActivityPresenter extends IPresenter {

        void commitActivity(String orderId);

        void saveActivityOrderInfo(Map<String,Object> params);
    }
}
