/*
 * Pairs a presenter's dev-moderator query, which takes no user id argument, with a view that
 * receives a list of Moderator entries or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface ProjectContract {

    interface IProjectView extends BaseView{
        void queryDevModeratorByUserIdSuccess(List<Moderator> moderators);
        void queryDevModeratorByUserIdError(ApiHttpException e);
    }

    interface IProjectPresenter extends IPresenter{
        void queryDevModeratorByUserId();
    }


}
