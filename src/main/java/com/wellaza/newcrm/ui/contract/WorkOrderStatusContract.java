/*
 * Order operation status screen. The presenter queries the status of one order and pages through
 * orders filtered by a status string. The view receives OrderStatus data or an ApiHttpException
 * for each request.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 订单操作状态
 */

public interface WorkOrderStatusContract {
    interface IWorkOrderStatusView extends BaseView {
        public void queryWorkOrderStatusSuccess(OrderStatus info);
        public void queryWorkOrderStatusError(ApiHttpException e);

        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(OrderStatus info);
        public void loadMoreSuccess(OrderStatus info);
        public void reFreshSuccess(OrderStatus info);
    }

    interface IWorkOrderStatusPresenter extends IPresenter {
        public void queryWorkOrderStatus(String orderId);
        /**
         * loadMore and reFresh each take the status string, so the filter has to be passed again
         * on every page and refresh.
         */
        public void loadMore(String cusOrderWorksStatus);
        public void reFresh(String cusOrderWorksStatus);
    }
}
