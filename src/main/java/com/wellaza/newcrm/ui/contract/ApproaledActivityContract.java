/*
 * Links an approval activity list view with its presenter; pages arrive as ApproalActivityInfo,
 * and load-more and refresh failures as ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ApproalActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ApproaledActivityContract {
    interface IApproaledActivityView extends BaseView {

        void loadSuccess(ApproalActivityInfo approalActivityInfo);

        void loadMoreSuccess(ApproalActivityInfo approalActivityInfo);

        void reFreshSuccess(ApproalActivityInfo approalActivityInfo);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);
    }

    interface IApproaledActivityPresenter extends IPresenter {

        /**
         * Page numbers come from the caller for loading, refreshing and querying alike, so the
         * presenter need not track them.
         */
        void loadMore(int page);

        void reFresh(int page);

        /*审批模块*/
        void queryApproalActivity(int page);
    }
}
