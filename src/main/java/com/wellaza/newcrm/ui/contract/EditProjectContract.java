/*
 * Pairs a project-edit view with a presenter that loads ProjectDetails by id and updates a
 * project's status from an id and an int, reporting outcomes through the view's callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ProjectDetails;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface EditProjectContract {
    interface IEditProjectView extends BaseView {

        void queryProjectDetailSuccess(ProjectDetails info);
        void queryProjectDetailError(ApiHttpException e);

        void updateProjectStatusSuccess();
        /**
         * Receives the ApiHttpException when updateProjectStatus fails.
         */
        void updateProjectStatusEror(ApiHttpException e);
    }

    interface IEditProjectPresenter extends IPresenter {

        void queryProjectDetail(String id);

        void updateProjectStatus(String id,int v);
    }
}
