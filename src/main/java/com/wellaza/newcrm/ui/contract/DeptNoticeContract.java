/*
 * Pairs a view with a presenter whose argument-free queryDevModeratorByUserId call is answered by
 * a list of Moderator or by an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface DeptNoticeContract {
    interface IDeptNoticeView extends BaseView {

        void queryDevModeratorByUserIdSuccess(List<Moderator> moderators);
        void queryDevModeratorByUserIdError(ApiHttpException e);
    }

    /**
     * Presenter interface paired with IDeptNoticeView; implementations must also meet IPresenter.
     */
    interface IeptNoticePresenter extends IPresenter {

        void queryDevModeratorByUserId();
    }
}
