/*
 * Queries shop details by shop code and county code. The view gets a List of ShopInfoDetails or an
 * ApiHttpException. Its nested interfaces share the IShopInfoQuery names used in
 * ShopInfoQueryContract.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ShopInfoDetails;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface ShopInfoDisplayContract {
    interface IShopInfoQueryPresenter extends  IPresenter{
        void  queryShopInfo(String shopCode,String countyCode);
    }
    interface IShopInfoQueryView extends  BaseView {
        void queryShopInfoSuccess(List<ShopInfoDetails> infoDetails);
        void queryShopInfoError(ApiHttpException e);
    }
}
