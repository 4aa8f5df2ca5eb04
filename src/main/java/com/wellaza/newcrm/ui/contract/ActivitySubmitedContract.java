/*
 * Links a submitted activity list view with its presenter, which refreshes, pages and switches
 * activities on or off by id; list results arrive as CommitActivityInfo, and each switch reports a
 * message string or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.CommitActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ActivitySubmitedContract {

    interface IActivitySubmitedFView extends BaseView{

        void loadMoreSuccess(CommitActivityInfo commitActivityInfo);

        void reFreshSuccess(CommitActivityInfo commitActivityInfo);

        void loadSuccess(CommitActivityInfo commitActivityInfo);

        void enableActivitySuccess(String message);

        void disEnableActivitySuccess(String message);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);

        void enableActivityError(ApiHttpException apiHttpException);

        void disEnableActivityError(ApiHttpException apiHttpException);
    }

    interface IActivitySubmitedPresenter extends IPresenter{

        void reFresh();
        /**
         * Like reFresh, takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();
        void enableActivity(String id);
        void disEnableActivity(String id);
    }
}
