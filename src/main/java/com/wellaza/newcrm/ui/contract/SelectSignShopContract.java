/*
 * Contract for a paged signed-shop list. loadMore and reFresh take no arguments. Every view
 * success gets one AreaSignShop object rather than a list, and only the loadMore and reFresh paths
 * have Error callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface SelectSignShopContract {
    interface ISelectSignShopPresenter extends IPresenter{
        void loadMore();
        void reFresh();
    }
    interface ISelectSignShopView  extends BaseView{
        void loadSuccess(AreaSignShop areaSignShop);
        void loadMoreSuccess(AreaSignShop areaSignShop);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(AreaSignShop areaSignShop);
        void reFreshError(ApiHttpException e);
    }

}
