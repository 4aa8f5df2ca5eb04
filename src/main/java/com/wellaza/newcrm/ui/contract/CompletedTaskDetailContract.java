/*
 * Pairs a detail view with a presenter that fetches one task by task id and user id, answering
 * through getTaskDetailSuccess with DeployTaskDetailInfo or getTaskDetailError with
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DeployTaskDetailInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface CompletedTaskDetailContract {
    interface ICompletedTaskDetailView extends BaseView {

        void getTaskDetailSuccess(DeployTaskDetailInfo info);
        void getTaskDetailError(ApiHttpException e);
    }

    interface ICompletedTaskDetailPresenter extends IPresenter {

        void getTaskDetail(String taskId,String userId);
    }
}
