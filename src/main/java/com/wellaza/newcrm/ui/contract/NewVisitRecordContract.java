/*
 * Pairs a presenter that saves a visit record from a parameter map plus an OkHttp RequestBody with
 * a view that reports success or ApiHttpException failure. The view also supplies four String
 * getters for shop, subject, content and operator.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

import okhttp3.RequestBody;

public interface NewVisitRecordContract {

    interface INewRecordView extends BaseView{
        String getVisitShop();
        String getVisitSubject();
        String getVisitContent();
        String getVisitOperator();
        void saveSuccess();
        void saveError(ApiHttpException e);
    }

    interface INewRecordPresenter extends IPresenter{
        void save(Map<String, Object> params, RequestBody body);
    }

}
