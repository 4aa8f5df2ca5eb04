/*
 * Team details screen. The presenter updates a team from a parameter map, and the view is told of
 * success or of an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

/**
 * 团队详情契约
 */
public interface TeamDetailsContract {
    interface ITeamDetailsView extends BaseView {
        public void updateTeamSuccess();
        public void updateTeamError(ApiHttpException e);
    }

    interface ITeamDetailsPresenter extends IPresenter {
        public void updateTeam(Map<String, Object> param);

    }
}
