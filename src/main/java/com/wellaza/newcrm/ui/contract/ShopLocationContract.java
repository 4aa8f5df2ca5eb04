/*
 * Contract for a paged shop-location list. loadMore and reFresh take no arguments. Each success
 * delivers one ShopLocationInfo object despite the parameter name list, and only the loadMore and
 * reFresh paths have Error callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ShopLocationInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ShopLocationContract {
    interface IShopLocationPresenter extends IPresenter{
        void  loadMore();
        void reFresh();
    }
    interface IShopLocationView extends BaseView{
        void loadSuccess(ShopLocationInfo list);
        void loadMoreSuccess(ShopLocationInfo list);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(ShopLocationInfo list);
        void reFreshError(ApiHttpException e);
    }
}
