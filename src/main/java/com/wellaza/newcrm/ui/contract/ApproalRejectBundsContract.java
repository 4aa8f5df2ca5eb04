/*
 * Links a view receiving SignShopInfo pages with a presenter that refreshes and loads more;
 * load-more and refresh failures arrive as ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ApproalRejectBundsContract {

    interface IApproalRejectBundsView extends BaseView {

        void loadSuccess(SignShopInfo signShopInfo);

        void loadMoreSuccess(SignShopInfo signShopInfo);

        void reFreshSuccess(SignShopInfo signShopInfo);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);
    }

    interface IApproalRejectBundsPresenter extends IPresenter {

        /**
         * Takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();

        void reFresh();
    }
}
