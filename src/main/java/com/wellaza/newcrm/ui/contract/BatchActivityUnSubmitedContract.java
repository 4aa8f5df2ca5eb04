/*
 * Links an unsubmitted batch activity list view with its presenter; pages arrive as
 * BatchActivityInfo for the first load, a refresh or the next page, and committing an activity by
 * id reports a message string or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.BatchActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface BatchActivityUnSubmitedContract {

    interface IBatchActivityUnSubmitedView extends BaseView {

        void loadMoreSuccess(BatchActivityInfo batchActivityInfo);

        void reFreshSuccess(BatchActivityInfo batchActivityInfo);

        void loadSuccess(BatchActivityInfo batchActivityInfo);

        void commitActivitySuccess(String message);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);

        void commitActivityError(ApiHttpException apiHttpException);
    }

    interface IBatchActivityUnSubmitedPresenter extends IPresenter {

        void commitActivity(String activityId);

        /**
         * Takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();

        void reFresh();
    }
}
