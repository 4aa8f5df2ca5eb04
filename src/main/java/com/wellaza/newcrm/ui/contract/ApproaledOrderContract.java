/*
 * Links an order approval list view with its presenter; pages arrive as ApproalOrderInfo, agree
 * and reject each report a payload-free success or an ApiHttpException, and a count request
 * returns a List of TaskUser.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ApproalOrderInfo;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface ApproaledOrderContract {
    interface IApproaledOrderView extends BaseView {

        void loadSuccess(ApproalOrderInfo approalOrderInfo);

        void loadMoreSuccess(ApproalOrderInfo approalOrderInfo);

        void reFreshSuccess(ApproalOrderInfo approalOrderInfo);

        void agreeOrderSuccess();

        void rejectOrderSuccess();

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);

        void agreeOrderError(ApiHttpException apiHttpException);

        void rejectOrderError(ApiHttpException apiHttpException);
        //下单数综合
        void getListNumSuccess(List<TaskUser> taskUserList);

        void getListNumError(ApiHttpException apiHttpException);
    }

    interface IApproaledOrderPresenter extends IPresenter {

        /**
         * Takes no page number, so the implementation keeps any paging position.
         */
        void loadMore();

        void reFresh();

        /**
         * Identifies the order by signId plus an int appealId; unlike rejectOrder, it also sends a
         * remark string.
         */
        void agreeOrder(String signId, int appealId, String remark);

        void rejectOrder(String signId, int appealId);

        void getListNum();
    }
}
