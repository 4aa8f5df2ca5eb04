/*
 * Pending task list. The presenter pages with loadMore and reFresh. The view receives TaskListInfo
 * for the first load, later pages and refreshes, or an ApiHttpException when loading more or
 * refreshing fails.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskListInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 待完成任务列表契约
 */

public interface WaitedTaskContract {
    interface IWaitedTaskView extends BaseView {
        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(TaskListInfo info);
        public void loadMoreSuccess(TaskListInfo info);
        public void reFreshSuccess(TaskListInfo info);

    }

    interface IWaitedTaskPresenter extends IPresenter {
        public void loadMore();
        public void reFresh();
    }
}
