/*
 * Pairs a view with a presenter offering three argument-free calls, queryFourGList, reFresh and
 * loadMore, each answered by its own callback pair carrying FourGRechange or ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.FourGRechange;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface FourGRechangeContract {
    interface IFourGRechangeView extends BaseView {

        void queryFourGListSuccess(FourGRechange info);
        void queryFourGListError(ApiHttpException e);

        void reFreshSuccess(FourGRechange info);
        void reFreshError(ApiHttpException e);

        void loadMoreSuccess(FourGRechange info);
        void loadMoreError(ApiHttpException e);
    }

    interface IFourGRechangePresenter extends IPresenter {

        /**
         * Answered separately from reFresh and loadMore, through the queryFourGList callbacks.
         */
        void queryFourGList();

        void reFresh();

        void loadMore();
    }
}
