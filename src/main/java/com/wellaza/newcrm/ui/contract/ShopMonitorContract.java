/*
 * Two argument-free counts. findIsOnShop and findIsClosedShop each report an int totalCount on
 * success or an ApiHttpException on failure, through their own callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ShopMonitorContract {
    interface IShopMonitorPresenter extends IPresenter{
        void findIsOnShop();
        void findIsClosedShop();
    }
    interface IShopMonitorView extends BaseView{
        void findIsOnShopSuccess(int totalCount);
        void findIsOnShopError(ApiHttpException e);
        void findIsClosedShopSuccess(int totalCount);
        void findIsClosedShopError(ApiHttpException e);
    }
}
