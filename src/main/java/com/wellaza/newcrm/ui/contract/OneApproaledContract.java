/*
 * Pairs a presenter of seven id-based operations with a view that has a success callback and a
 * failure callback for each, and every failure callback takes an ApiHttpException. The two listing
 * calls return lists of OneApproalActivityInfo, the two detail calls return lists of RandomInfo,
 * and the inquiry returns a single OneApproalActivityInfo. Agree and reject report success without
 * data.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface OneApproaledContract {
    interface IOneApproaledView extends BaseView{
        void getOneUnCommitActivitySuccess(List<OneApproalActivityInfo> infos);
        void getOneUnCommitActivityError(ApiHttpException e);

        void getOneActivityOrderSuccess(List<OneApproalActivityInfo> infos);
        void getOneActivityOrderError(ApiHttpException e);

        void getActivityOrderDetailSuccess(List<RandomInfo> infos);
        void getActivityOrderDetailError(ApiHttpException e);

        void getUnCommitActivityDetailSuccess(List<RandomInfo> infos);
        void getUnCommitActivityDetailError(ApiHttpException e);

        void inqueryOneApproaledSucccess(OneApproalActivityInfo info);
        void inqueryOneApproaledFailed(ApiHttpException e);

        void agreeApproaledSuccess();
        void agreeApproaledFailed(ApiHttpException e);

        void rejectApproaledActivitySuccess();
        void rejectApproaledActivityFailed(ApiHttpException e);
    }

    interface IOneApproaledPresenter extends IPresenter{
        void getOneUnCommitActivity(String id);
        void getOneActivityOrder(String id);
        void getActivityOrderDetail(String orderId);
        void getUnCommitActivityDetail(String id);
        /**
         * Takes an int status alongside the String id, as the agree and reject calls below also
         * do.
         */
        void inqueryOneApproaled(String id, int status);
        void agreeApproaledActivity(String id, int status, int areaid, int userid);
        /**
         * Shares agree's id, status, area id and user id parameters and additionally carries a
         * String reason.
         */
        void rejectApproaledActivity(String id, int status, int areaid, int userid, String reason);
    }
}
