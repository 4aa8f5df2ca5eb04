/*
 * Links an unsubmitted activity list view with its presenter; list results arrive as
 * UnCommitActivityInfo for the first load, a refresh or the next page, and committing an activity
 * by id reports a message string or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ActivityUnSubmitedContract {

    interface IActivityUnSubmitedView extends BaseView {

        void loadMoreSuccess(UnCommitActivityInfo unCommitActivityInfo);

        void reFreshSuccess(UnCommitActivityInfo unCommitActivityInfo);

        void loadSuccess(UnCommitActivityInfo unCommitActivityInfo);

        void commitActivitySuccess(String message);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);

        void commitActivityError(ApiHttpException apiHttpException);
    }

    interface IActivityUnSubmitedPresenter extends IPresenter {

        void commitActivity(String activityId);

        /**
         * Takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();

        void reFresh();
    }
}
