/*
 * Links a rejected activity order list view with its presenter; results arrive as
 * RejectActivityOrderInfo for the first load, a refresh or the next page, and committing an
 * activity by id answers with a message string or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ActivityRejectedContract {
    interface IActivityRejectedView extends BaseView {

        void loadMoreSuccess(RejectActivityOrderInfo rejectActivityOrderInfo);

        void reFreshSuccess(RejectActivityOrderInfo rejectActivityOrderInfo);

        void loadSuccess(RejectActivityOrderInfo rejectActivityOrderInfo);

        void commitSuccess(String message);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);

        void commitError(ApiHttpException apiHttpException);
    }

    interface IActivityRejectedPresenter extends IPresenter {

        void commitActivity(String activityId);

        /**
         * Takes no page number, so any page position has to be held by the implementing presenter.
         */
        void loadMore();

        void reFresh();
    }
}
