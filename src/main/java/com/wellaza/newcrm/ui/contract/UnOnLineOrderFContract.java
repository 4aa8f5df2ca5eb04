/*
 * Serves the list of orders not yet online. The presenter pages with loadMore and reFresh and can
 * put one order online. The view receives OnLineOrder pages or ApiHttpException errors.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OnLineOrder;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 上线订单未上线契约
 */
public interface UnOnLineOrderFContract {
    interface IUnOnLineOrderFView extends BaseView {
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
    }

    interface IUnOnLineOrderFPresenter extends IPresenter {
        public void loadMore();
        public void reFresh();
        public void onLineOrder(OnLineOrder.ListEntity order);
    }
}
