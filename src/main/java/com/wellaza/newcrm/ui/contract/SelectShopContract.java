/*
 * Contract for a paged shop list. loadMore and reFresh take no arguments. The view receives a List
 * of SignShop through loadSuccess, loadMoreSuccess or reFreshSuccess, and only loadMore and
 * reFresh have Error callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectShopContract {
    interface ISelectShopPresenter extends IPresenter{
        void loadMore();
        void reFresh();
    }
    interface ISelectShopView  extends BaseView{
        void loadSuccess(List<SignShop> list);
        void loadMoreSuccess(List<SignShop> list);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(List<SignShop> list);
        void reFreshError(ApiHttpException e);
    }

}
