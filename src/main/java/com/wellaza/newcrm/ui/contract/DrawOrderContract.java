/*
 * Pairs a view and presenter for a paged DrawOrder list: argument-free reFresh and loadMore calls
 * answer through success callbacks carrying DrawOrder or error callbacks carrying
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface DrawOrderContract {
    interface IOnLineOrderFView extends BaseView {

        void reFreshSuccess(DrawOrder info);
        void reFreshError(ApiHttpException e);

        /**
         * loadSuccess has no matching error callback.
         */
        void loadSuccess(DrawOrder info);
        void loadMoreSuccess(DrawOrder info);
        void loadMoreError(ApiHttpException e);

    }

    interface IOnLineOrderFPresenter extends IPresenter {

        void reFresh();
        void loadMore();
    }
}
