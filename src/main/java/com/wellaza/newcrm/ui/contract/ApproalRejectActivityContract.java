/*
 * Links a rejected approval activity list view with its presenter; results arrive as
 * RejectApproalActivityInfo, and load-more and refresh failures as ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.RejectApproalActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ApproalRejectActivityContract {

    interface IApproalRejectActivityView extends BaseView {

        void loadSuccess(RejectApproalActivityInfo rejectApproalActivityInfo);

        void loadMoreSuccess(RejectApproalActivityInfo rejectApproalActivityInfo);

        void reFreshSuccess(RejectApproalActivityInfo rejectApproalActivityInfo);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);
    }

    interface IApproalRejectActivityPresenter extends IPresenter {

        /**
         * All three requests take the page number from the caller, rather than having the
         * presenter track it.
         */
        void queryApproalRejectActivity(int page);

        void loadMore(int page);

        void reFresh(int page);
    }
}
