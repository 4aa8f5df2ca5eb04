/*
 * Pairs a view with a presenter that pages MySendTaskInfo through argument-free reFresh and
 * loadMore and cancels a task by id with an int status, reporting through view callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.MySendTaskInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface MySendTaskContract {
    interface IMySendTaskView extends BaseView {

        void reFreshSuccess(MySendTaskInfo info);
        void reFreshError(ApiHttpException e);

        /**
         * loadSuccess has no matching error callback.
         */
        void loadSuccess(MySendTaskInfo info);
        void loadMoreSuccess(MySendTaskInfo info);
        void loadMoreError(ApiHttpException e);

        //撤销任务
        void cancelTaskSuccess();
        /**
         * Receives the ApiHttpException when cancelTask fails.
         */
        void cancelTaskError(ApiHttpException e);
    }

    interface IMySendTaskPresenter extends IPresenter {

        void reFresh();
        void loadMore();

        //撤销任务
        void cancelTask(String taskId,int status);
    }
}
