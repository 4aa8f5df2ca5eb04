/*
 * Pairs a presenter that submits a parameter map through NewFourG with a view whose two callbacks
 * report that submission's success or its ApiHttpException failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewFourGContract {

    interface INewFourGView extends BaseView{
        void NewFourGSuccess();
        void NewFourGError(ApiHttpException e);
    }

    interface INewFourGPresenter extends IPresenter{
        void NewFourG(Map<String,Object> param);
    }

}
