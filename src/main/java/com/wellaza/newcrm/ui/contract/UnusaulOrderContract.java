/*
 * Unusual order list. The presenter pages through orders with loadMore and reFresh. The view
 * receives UnusualOrder data for the first load, further pages and refreshes, or an
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.UnusualOrder;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 异常订单
 */

public interface UnusaulOrderContract {
    interface IUnusaulOrderView extends BaseView {
        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(UnusualOrder info);
        public void loadMoreSuccess(UnusualOrder info);
        public void reFreshSuccess(UnusualOrder info);
    }

    interface IUnusaulOrderPresenter extends IPresenter {
        public void loadMore();
        public void reFresh();
    }
}
