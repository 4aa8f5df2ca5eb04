/*
 * Pairs a notice-detail view with a presenter that loads a NoticeDetails by id and updates a
 * project's status, each request having its own success and ApiHttpException error callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.NoticeDetails;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface DeptNoticeDetailsContract {
    interface IDeptNoticeDetailsView extends BaseView {

        void queryNoticeDetailSuccess(NoticeDetails info);
        void queryNoticeDetailError(ApiHttpException e);

        /**
         * Carries no payload, so the view receives no updated data from this callback.
         */
        void updateProjectStatusSuccess();
        void updateProjectStatusError(ApiHttpException e);
    }

    interface IDeptNoticeDetailsPresenter extends IPresenter {

        void queryNoticeDetail(String id);

        void updateProjectStatus(String projectId);
    }
}
