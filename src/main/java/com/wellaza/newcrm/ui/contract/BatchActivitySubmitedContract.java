/*
 * Links a submitted batch activity list view with its presenter; pages arrive as
 * BatchActivityInfo, and load-more and refresh failures as ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface BatchActivitySubmitedContract {

    interface IBatchActivitySubmitedFView extends BaseView{

        void loadMoreSuccess(BatchActivityInfo batchActivityInfo);

        void reFreshSuccess(BatchActivityInfo batchActivityInfo);

        void loadSuccess(BatchActivityInfo batchActivityInfo);

        void enableActivitySuccess(String message);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);

        void enableActivityError(ApiHttpException apiHttpException);
    }

    interface IBatchActivitySubmitedPresenter extends IPresenter{

        void reFresh();
        void loadMore();
        /**
         * Carries both the id and an int status, and the view declares only the enable callbacks,
         * a message string or an ApiHttpException, to report its outcome.
         */
        void enableActivity(String id,int status);
    }
}
