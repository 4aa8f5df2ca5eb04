/*
 * Pairs a completed-task list view with a presenter whose reFresh and loadMore calls return void,
 * so results arrive as TaskListInfo or ApiHttpException through the view's callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface CompletedTaskContract {
    interface ICompletedTaskView extends BaseView {

        void reFreshSuccess(TaskListInfo info);
        void reFreshError(ApiHttpException e);

        /**
         * loadSuccess has no matching error callback.
         */
        void loadSuccess(TaskListInfo info);
        void loadMoreSuccess(TaskListInfo info);
        void loadMoreError(ApiHttpException e);

    }

    interface ICompletedTaskPresenter extends IPresenter {

        void reFresh();
        void loadMore();
    }
}
