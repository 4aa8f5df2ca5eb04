/*
 * Pairs a view with a presenter that saves an activity order from a parameter map and commits one
 * by order number, each with success and ApiHttpException callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewActivityContract {
    interface INewActivityView extends BaseView {

        void commitActivitySuccess(String orderNumber);
        void commitActivityError(ApiHttpException e);

        /**
         * Save success carries an orderId String.
         */
        void saveActivityOrderInfoSuccess(String orderId);
        void saveActivityOrderInfoError(ApiHttpException e);
    }

    interface INewActivityPresenter extends IPresenter {

        void commitActivity(String orderNumber);

        void saveActivityOrderInfo(Map<String,Object> params);
    }
}
