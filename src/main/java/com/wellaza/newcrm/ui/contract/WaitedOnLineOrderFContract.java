/*
 * Orders waiting to go online. The presenter pages with loadMore and reFresh, puts one order
 * online, and queries operate works by user id and order form id. The view receives OnLineOrder
 * pages plus a success or ApiHttpException callback for each action.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 上线订单 待上线契约
 */
public interface WaitedOnLineOrderFContract {
    interface IWaitedOnLineOrderFView extends BaseView {
        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(OnLineOrder info);
        public void loadMoreSuccess(OnLineOrder info);
        public void reFreshSuccess(OnLineOrder info);

        /**
         * Hands back the order that went online together with a type string.
         */
        public void onLineSuccess(OnLineOrder.ListEntity info, String type);
        public void onLineError(ApiHttpException e);

        public void queryOperateWorksByUserIdSuccess();
        public void queryOperateWorksByUserIdError(ApiHttpException e);
    }

    interface IWaitedOnLineOrderFPresenter extends IPresenter {
        public void loadMore();
        public void reFresh();
        public void onLineOrder(OnLineOrder.ListEntity order);
        public void queryOperateWorksByUserId(String operateUserId,String creationCusOrderFormId);

    }
}
