/*
 * Pairs a view with a presenter that sends a parameter map through locationColletion and reports
 * success without data or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface MainContract {
    interface IMainView extends BaseView {

        void locationColletionSuccess();
        void locationColletionError(ApiHttpException e);

    }

    interface IMainPresenter extends IPresenter {

        void locationColletion(Map<String,Object> params);
    }
}
