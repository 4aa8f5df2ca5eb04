/*
 * Pairs an activity-editing view with a presenter offering one update call and four lookups keyed
 * by activityId. The update takes a parameter map and reports success without data; two lookups
 * answer with lists of OneApproalActivityInfo and two with lists of RandomInfo. Each of the five
 * calls has its own ApiHttpException error callback on the view.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface EditActivityContract {

    interface IEditActivityView extends BaseView {
        /**
         * Reports success without data, so the view gets no updated record from this callback.
         */
        void updActivityOrderSuccess();
        void updActivityOrderError(ApiHttpException e);

        void getOneActivityOrderSuccess(List<OneApproalActivityInfo> info);
        void getOneActivityOrderError(ApiHttpException e);

        void getOneUnCommitActivitySuccess(List<OneApproalActivityInfo> info);
        void getOneUnCommitActivityError(ApiHttpException e);

        void getActivityOrderDetailSuccess(List<RandomInfo> info);
        void getActivityOrderDetailError(ApiHttpException e);

        void getUnCommitActivityDetailSuccess(List<RandomInfo> info);
        void getUnCommitActivityDetailError(ApiHttpException e);
    }

    interface IEditActivityPresenter extends IPresenter {

        void updActivityOrder(Map<String,Object> params);

        void getOneActivityOrder(String activityId);

        void getOneUnCommitActivity(String activityId);

        void getActivityOrderDetail(String activityId);

        void getUnCommitActivityDetail(String activityId);
    }
}
