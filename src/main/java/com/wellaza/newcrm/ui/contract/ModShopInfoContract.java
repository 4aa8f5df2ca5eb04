/*
 * Pairs a shop-info editing view with a presenter that loads province and city lists, loads
 * ShopRemitInfo by an int type, and saves from a parameter map. getCity needs a provinceId, so
 * cities are fetched per province.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.ShopRemitInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface ModShopInfoContract {
    interface IModShopInfoView extends BaseView {

        void getProvinceSuccess(List<ProvinceInfo> info);
        /**
         * Province and city failures arrive as Throwable, while saveError receives
         * ApiHttpException.
         */
        void getProvinceError(Throwable throwable);

        void getCitySuccess(List<CityInfo> info);
        void getCityError(Throwable throwable);

        void loadDataSuccess(ShopRemitInfo info);

        /**
         * Save success hands back the shop id as a String.
         */
        void saveSuccess(String shopId);
        void saveError(ApiHttpException e);

    }

    interface IModShopInfoPresenter extends IPresenter {

        void getProvince();

        void getCity(String provinceId);

        void loadData(int type);

        void saveInfo(Map<String,Object> params);
    }
}
