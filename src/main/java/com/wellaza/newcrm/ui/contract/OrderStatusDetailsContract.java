/*
 * Pairs a presenter that queries work-order logs by a String id with a view that receives either a
 * Response-wrapped OrderStatusDetail or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OrderStatusDetail;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface OrderStatusDetailsContract {

    interface IOrderStatusDetailsPresenter extends IPresenter{
        void queryWorkOrderLogs(String id);
    }

    interface IOrderStatusDetailsView extends BaseView{
        /**
         * Receives the whole Response wrapper rather than a bare OrderStatusDetail, so unwrapping
         * is left to the view.
         */
        void queryWorkOrderLogsSuccess(Response<OrderStatusDetail> statusDetail);
        void queryWorkOrderLogsError(ApiHttpException e);
    }
}
