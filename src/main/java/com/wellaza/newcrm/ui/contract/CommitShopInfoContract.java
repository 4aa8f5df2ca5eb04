/*
 * Links a shop information form with its presenter: the view exposes form fields through string
 * getters, the presenter sends form data as a Map of String to Object, uploads images as okhttp3
 * RequestBody values and loads province and city lists, and the view receives each outcome through
 * its own callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface CommitShopInfoContract {
    interface ICommitShopInfoView extends BaseView {


        String getShopId();

        String getName();

        String getBankName();

        String getBankBranch();

        String getBankNumber();

        void commitError(ApiHttpException apiHttpException);

        void commitImageError(ApiHttpException apiHttpException);

        void commitSuccess();

        void commitImageSuccess();

        /**
         * Province and city failures arrive as a plain Throwable, not as ApiHttpException like the
         * other errors.
         */
        void getProvinceError(Throwable argsp);

        void getProvinceSuccess(List<ProvinceInfo> provinceInfos);

        void getCitySuccess(List<CityInfo> cityInfos);

        void getCityError(Throwable throwable);

        void submitSuccess();

        void submitError(ApiHttpException apiHttpException);
    }

    interface ICommitShopInfoPresenter extends IPresenter {


        void commit(Map<String, Object> stringObjectMap);

        /**
         * All three image uploads share commitImageSuccess and commitImageError on the view, so
         * those callbacks do not say which image finished.
         */
        void commitWrImage(String wrimage, RequestBody requestBodyWr);

        void commitWiImage(String wiimage, RequestBody requestBodyWi);

        void commitWaImage(String waimage, RequestBody requestBodyWa);

        void getProvince();

        /**
         * Cities are requested per province, by a province id string.
         */
        void getCity(String provinceId);

        void submit(Map<String, Object> stringObjectMap);
    }
}
