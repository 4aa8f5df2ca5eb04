/*
 * Pairs a presenter that commits a draw order, given as a String-to-Object map, with a view that
 * is told of commit success or of failure through an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewDrawOrderContract {

    interface INewDrawOrderView extends BaseView {
        void commitSuccess();
        void commitError(ApiHttpException e);
    }

    interface INewDrawOrderPresenter extends IPresenter {
        void commit(Map<String,Object> orderData);
    }

}
