/*
 * Work page. The presenter checks for new numbers and new tasks, queries a bank info status, and
 * fetches a list. On success the view gets a boolean, a SynchronizeInfo or a list of strings; on
 * failure it gets an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

/**
 * 工作页契约
 */

public interface WorkContract {
    interface IWorkView extends BaseView {
        /**
         * Only a boolean reaches the view here, not a count.
         */
        public void getNewNumSuccess(boolean hasNew);
        public void getNewNumError(ApiHttpException e);

        public void getNewTaskSuccess(boolean hasNew);
        public void getNewTaskError(ApiHttpException e);

        public void queryBankInfoStatusSuccess(SynchronizeInfo info);
        public void queryBankInfoStatusError(ApiHttpException e);

        public void queryWhileListSuccess(List<String> strings);
        public void queryWhileListError(ApiHttpException e);
    }

    interface IWorkPresenter extends IPresenter {
        public void getNewNum();
        public void getNewTask();
        public void queryBankInfoStatus(String bankId);
        public void queryWhileList();
    }
}
