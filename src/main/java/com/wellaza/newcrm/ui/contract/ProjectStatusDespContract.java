/*
 * Pairs a presenter that adds a String comment to a project, identified by a String id, with a
 * view that reports success or an ApiHttpException failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface ProjectStatusDespContract {
    interface IProjectStatusDespView extends BaseView{
        void addProjectCommentSuccess();
        void addProjectCommentEror(ApiHttpException e);
    }

    interface IProjectStatusDespPresenter extends IPresenter{
        void addProjectComment(String projectId,String comment);
    }
}
