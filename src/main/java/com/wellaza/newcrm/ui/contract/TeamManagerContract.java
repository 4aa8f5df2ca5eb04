/*
 * Team manager screen. The view receives a list of TeamInfo or an ApiHttpException, while the
 * presenter interface adds nothing beyond IPresenter.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

/**
 * 团队管理契约
 */
public interface TeamManagerContract {
    interface ITeamManagerView extends BaseView {
        public void loadSuccess(List<TeamInfo> data);
        public void loadError(ApiHttpException e);

    }

    interface ITeamManagerPresenter extends IPresenter {

    }
}
