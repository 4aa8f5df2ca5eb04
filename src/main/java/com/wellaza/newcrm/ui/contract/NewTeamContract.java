/*
 * Pairs a presenter that creates a team from a String-to-Object map with a view that reports
 * success or ApiHttpException failure and exposes String getters through getSqname, getTeamName
 * and getTeamLeader.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewTeamContract {

    interface INewTeamView extends BaseView{
        void newTeamSuccess();
        void newTeamError(ApiHttpException e);
        String getSqname();
        String getTeamName();
        String getTeamLeader();
    }

    interface INewTeamPresenter extends IPresenter{
        void newTeam(Map<String, Object> params);
    }

}
