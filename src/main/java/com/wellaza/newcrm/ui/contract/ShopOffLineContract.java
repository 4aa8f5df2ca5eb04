/*
 * Contract for a paged list of offline shops. loadMore and reFresh take no arguments. Each success
 * delivers one ShopOffLineInfo object, and errors on the loadMore and reFresh paths come back as
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ShopOffLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ShopOffLineContract {
    interface IShopOffLinePresenter extends IPresenter{
        void  loadMore();
        void reFresh();
    }
    interface IShopOffLineView extends BaseView{
        void loadSuccess(ShopOffLineInfo list);
        void loadMoreSuccess(ShopOffLineInfo list);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(ShopOffLineInfo list);
        void reFreshError(ApiHttpException e);
    }
}
