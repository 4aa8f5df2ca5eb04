/*
 * Looks up teams by a name string. The view gets a List of TeamInfo on success or an
 * ApiHttpException on failure, and these two callbacks are the contract's only results.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectObjectTeamContract {
    interface ISelectObjectTeamPresenter extends IPresenter {
        void getTeamInfo(String name);
    }
    interface  ISelectObjectTeamView extends BaseView {
        void getTeamInfoSuccess(List<TeamInfo> teamInfos);
        void getTeamInfoError(ApiHttpException e);
    }
}
