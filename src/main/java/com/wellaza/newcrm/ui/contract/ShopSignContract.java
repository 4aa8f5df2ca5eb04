/*
 * Contract for the shop sign-up form. The presenter loads provinces, then the cities for a given
 * province code, and submits data maps through commit and regUser. The view reports each result
 * and exposes String getters for the form fields.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface ShopSignContract {
    interface  IShopSignPresenter extends IPresenter{
        void getProvince();
        void getCity(String provinceCode);
        void commit(Map<String,Object> data);
        void regUser( Map<String,Object> data);
        /**
         * commitOrder takes no arguments and has no callback in the view, unlike commit and
         * regUser.
         */
        void commitOrder();

    }
    interface IShopSignView extends  BaseView{
        void getProvinceSuccess(List<ProvinceInfo> info);
        /**
         * Province and city errors arrive as a plain Throwable, while commit and regUser errors
         * arrive as ApiHttpException.
         */
        void getProvinceError(Throwable throwable);
        void getCitySuccess(List<CityInfo> infos);
        void getCityError(Throwable throwable);
        /**
         * Both commit and regUser report success with a String message rather than an entity.
         */
        void  commitSuccess(String msg);
        void commitError(ApiHttpException e);
        void regUserSuccess(String msg);
        void regUserError(ApiHttpException e);
        /**
         * Every one of these getters returns a String, so form input is read from the view as
         * text.
         */
        String getMinorname();
        String getIdentityNum();
        String getPhone();
        String getAddress();
        String getShopName();
        String getBossName();

    }

}
