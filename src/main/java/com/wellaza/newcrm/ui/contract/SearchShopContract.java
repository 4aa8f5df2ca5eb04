/*
 * Shop search contract that reuses the searchMessage method names but yields a List of SignShop,
 * and declares only a success callback.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShop;

import java.util.List;

public interface SearchShopContract {
    interface ISearchShopPresenter extends IPresenter {
        void  searchMessage(String keyWords);
    }
    interface ISearchShopView extends BaseView {
        void searchMessageSuccess(List<SignShop> list);
    }
}
