/*
 * Contract for a paged list of online shops, with the same shape as the offline one. loadMore and
 * reFresh take no arguments. Each success delivers one ShopOnLineInfo object, and the loadMore and
 * reFresh paths each have an Error callback.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ShopOnLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ShopOnLineContract {
    interface IShopOnLinePresenter extends IPresenter{
        void  loadMore();
        void reFresh();

    }
    interface IShopOnLineView extends BaseView{
        void loadSuccess(ShopOnLineInfo list);
        void loadMoreSuccess(ShopOnLineInfo list);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(ShopOnLineInfo list);
        void reFreshError(ApiHttpException e);
    }
}
