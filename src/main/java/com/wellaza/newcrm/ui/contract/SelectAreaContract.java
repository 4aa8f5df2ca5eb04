/*
 * Area-selection contract with three lookups. Each lookup returns a List of AreaInfo through its
 * own Success and Error view callbacks, and each error arrives as an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectAreaContract {
    interface ISelectAreaPresenter extends IPresenter {
        /**
         * Takes no arguments, unlike the two narrower lookups below, which each need a city code
         * and a shop code.
         */
        void getAreaInfo();
        /**
         * Results return through queryBusinessAreaCodeByCityCodeSuccess or
         * queryBusinessAreaCodeByCityCodeError.
         */
        void queryBusinessAreaCodeByCityCode(String cityCode,String shopCode);
        /**
         * Takes the same cityCode and shopCode parameters as the business-area query, and answers
         * through the queryStreetByBusinsessCode callbacks.
         */
        void queryStreetByBusinsessCode(String cityCode,String shopCode);
    }
    interface ISelectAreaView extends BaseView {
        void getAreaInfoSuccess(List<AreaInfo> areaInfos);
        void getAreaInfoError(ApiHttpException e);
        void queryBusinessAreaCodeByCityCodeSuccess(List<AreaInfo> list);
        void queryBusinessAreaCodeByCityCodeError(ApiHttpException e);
        void queryStreetByBusinsessCodeSuccess(List<AreaInfo> list);
        void queryStreetByBusinsessCodeError(ApiHttpException e);
    }
}
