/*
 * Links a draw order approval view with its presenter; pages arrive as DrawOrder, agreeing to an
 * order reports a payload-free success or an ApiHttpException, and a separate count request
 * returns a List of TaskUser.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface ApproaledDrawOrderContract {

    interface IApproaledDrawOrderView extends BaseView {
        void loadSuccess(DrawOrder drawOrder);

        void loadMoreSuccess(DrawOrder drawOrder);

        void reFreshSuccess(DrawOrder drawOrder);

        void loadMoreError(ApiHttpException apiHttpException);

        void reFreshError(ApiHttpException apiHttpException);
        //同意下单
        void agreeOrderSuccess();

        void agreeOrderError(ApiHttpException apiHttpException);
        //下单数综合
        void getListNumSuccess(List<TaskUser> taskUserList);

        void getListNumError(ApiHttpException apiHttpException);
    }

    interface IApproaledDrawOrderPresenter extends IPresenter {
        void loadMore();

        void reFresh();

        /**
         * Takes the order id and a remark as strings; the view's agree callbacks carry no order id
         * back.
         */
        void agreeOrder(String orderId, String remark);

        void getListNum();
    }
}
