/*
 * Contract for a paged visit-shop list. loadMore and reFresh take no arguments. Every success
 * callback receives one VisitShop object, and only the loadMore and reFresh paths report an
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.VisitShop;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface SelectVisitShopContract {
    interface ISelectVisitShopPresenter extends IPresenter{
        void loadMore();
        void reFresh();
    }
    interface ISelectVisitShopView  extends BaseView{
        void loadSuccess(VisitShop visitShop);
        void loadMoreSuccess(VisitShop visitShop);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(VisitShop visitShop);
        void reFreshError(ApiHttpException e);
    }
}
