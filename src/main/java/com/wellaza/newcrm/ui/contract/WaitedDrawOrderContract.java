/*
 * Orders waiting to be transferred. The presenter pages with loadMore and reFresh, transfers one
 * DrawOrder.ListBean, and assigns an order to an operator user id. The view receives DrawOrder
 * pages plus a success or ApiHttpException callback for each action.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 上线订单待划转契约
 */
public interface WaitedDrawOrderContract {
    interface IWaitedDrawOrderFView extends BaseView {
        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(DrawOrder info);
        public void loadMoreSuccess(DrawOrder info);
        public void reFreshSuccess(DrawOrder info);

        /**
         * Hands back the transferred order together with a content string.
         */
        public void DrawLineOrderSuccess(DrawOrder.ListBean listEntity,String content);
        public void DrawLineOrderError(ApiHttpException e);

        public void queryOperateWorksByUserIdSuccess();
        public void queryOperateWorksByUserIdError(ApiHttpException e);
    }

    interface IWaitedDrawOrderPresenter extends IPresenter {
        public void loadMore();
        public void reFresh();
        public void DrawLineOrder(DrawOrder.ListBean order);
        public void assignorder(String operateUserId,String cusOrderId);
    }
}
