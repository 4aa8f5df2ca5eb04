/*
 * Queries work order status by shop code. The view gets an OrderStatus on success or an
 * ApiHttpException on failure. The nested interfaces are named after WorkOrderStatus, not after
 * the outer contract name.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OrderStatus;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface SearchWorkOrderContract {
    interface IWorkOrderStatusPresenter extends IPresenter{
        void queryWorkOrderStatus(String shopCode);
    }
    interface IWorkOrderStatusView extends BaseView{
        void queryWorkOrderStatusSuccess(OrderStatus orderStatus);
        void queryWorkOrderStatusError(ApiHttpException e);
    }
}
