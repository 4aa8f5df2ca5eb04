/*
 * Links a batch activity detail view with its presenter, which fetches one record and agrees to or
 * rejects it; the record arrives as BatchActivityDetails, while agree and reject report a
 * payload-free success or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ApproaledBatchActivityDetailsContract {

    interface IApproaledBatchActivityDetailsView extends BaseView {

        void queryBatchActivityDetailByIdSuccess(BatchActivityDetails batchActivityDetails);

        void agreeApproaledBatchSuccess();

        void rejectApproaledBatchActivitySuccess();

        void queryBatchActivityDetailByIdError(ApiHttpException apiHttpException);

        void agreeApproaledBatchFailed(ApiHttpException apiHttpException);

        void rejectApproaledBatchActivityFailed(ApiHttpException apiHttpException);
    }

    interface IApproaledBatchActivityDetailsPresenter extends IPresenter {

        /**
         * Needs both a string id and an int appealId to fetch the record.
         */
        void queryBatchActivityDetailById(String id, int appealId);

        void agreeApproaledBatchActivity(String id);

        void rejectApproaledBatchActivity(String id, String id1);
    }
}
