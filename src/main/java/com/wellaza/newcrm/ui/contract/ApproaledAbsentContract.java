/*
 * Links an absence approval list view with its presenter; pages arrive as ApproalAbsentlist, and
 * approving one record by its absentId string reports either a payload-free success or an
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ApproalAbsentlist;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ApproaledAbsentContract {
    interface IApproaledAbsentView extends BaseView {

        void loadSuccess(ApproalAbsentlist approalAbsentlist);

        void loadMoreSuccess(ApproalAbsentlist approalAbsentlist);

        void reFreshSuccess(ApproalAbsentlist approalAbsentlist);

        void approalAbsentRecordSuccess();

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);


        void approalAbsentRecordError(ApiHttpException apiHttpException);
    }

    interface IApproaledAbsentPresenter extends IPresenter {

        /**
         * Takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();

        void reFresh();

        /*审批模块*/
        //审批缺勤
        void approalAbsentRecord(String absentId);

    }
}
