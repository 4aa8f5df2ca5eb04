/*
 * Pairs a visit-record view with a presenter whose inquiry, refresh and load-more calls all take a
 * date string and a shop id, returning VisitRecordInfo or ApiHttpException through view callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface HistoryVisitRecordContract {
    interface IHistoryVisitRecordView extends BaseView {

        /**
         * loadSuccess has no matching error callback.
         */
        void loadSuccess(VisitRecordInfo info);

        void reFreshSuccess(VisitRecordInfo info);
        void reFreshError(ApiHttpException e);

        void loadMoreSuccess(VisitRecordInfo info);
        void loadMoreError(ApiHttpException e);
    }

    interface IHistoryVisitRecordPresenter extends IPresenter {

        void inquiryVisit(String date,String shopId);

        void reFresh(String date,String shopId);

        void loadMore(String date,String shopId);
    }
}
