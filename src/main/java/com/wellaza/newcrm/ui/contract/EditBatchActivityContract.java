/*
 * Pairs a view with a presenter that loads BatchActivityDetails by an id plus an int argument and
 * saves a batch activity from a parameter map, each answered by success or ApiHttpException
 * callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface EditBatchActivityContract {
    interface IEditBatchActivityView extends BaseView {

        void queryBatchActivityDetailByIdSuccess(BatchActivityDetails info);
        void queryBatchActivityDetailByIdError(ApiHttpException e);

        void updateBatchActivityOrderSuccess();
        void updateBatchActivityOrderError(ApiHttpException e);
    }

    interface IEditBatchActivityPresenter extends IPresenter {

        /**
         * Takes an int alongside the id, as updateProjectStatus in the project contract also does.
         */
        void queryBatchActivityDetailById(String id,int v);

        void updateBatchActivityOrder(Map<String,Object> params);
    }
}
