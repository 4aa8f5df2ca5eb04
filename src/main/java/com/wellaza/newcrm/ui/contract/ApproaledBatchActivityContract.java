/*
 * Links a batch activity approval list view with its presenter; pages arrive as BatchActivityInfo,
 * and load-more and refresh failures as ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ApproaledBatchActivityContract {

    interface IApproaledBatchActivityView extends BaseView {

        void loadSuccess(BatchActivityInfo batchActivityInfo);

        void loadMoreSuccess(BatchActivityInfo batchActivityInfo);

        void reFreshSuccess(BatchActivityInfo batchActivityInfo);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);
    }

    interface IApproaledBatchActivityPresenter extends IPresenter {

        /**
         * Takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();

        void reFresh();
    }
}
