/*
 * Pairs a view interface, whose callbacks report notice creation succeeding or failing with an
 * ApiHttpException, with a presenter interface that offers two entry points for that creation.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

import okhttp3.RequestBody;

public interface NewDeptNoticeContract {

    interface INewDeptNoticeView extends BaseView{
        void createNewNoticeSuccess();
        void createNewNoticeError(ApiHttpException e);
    }

    interface INewDeptNoticePresenter extends IPresenter{
        /**
         * Both variants take a String-to-Object map, and only this one also carries an OkHttp
         * RequestBody.
         */
        void createNewNotice(Map<String,Object> map,RequestBody requestBody);
        void createNewNotice1(Map<String,Object> map);
    }


}
