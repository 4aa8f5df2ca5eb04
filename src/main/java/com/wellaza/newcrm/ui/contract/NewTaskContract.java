/*
 * Pairs a presenter that has two operations, fabu taking a parameter map and getListNum taking an
 * int ddClientId, with a view that has success and ApiHttpException-error callbacks for each.
 * getListNum's success hands back a TaskUserTeam. The view also exposes four String getters for a
 * task's topic, quest time, users and memo.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface NewTaskContract {

    interface INewTaskView extends BaseView {
        void fabuSuccess();
        void fabuError(ApiHttpException e);
        void getListNumSuccess(TaskUserTeam taskUserTeam);
        void getListNumError(ApiHttpException e);
        String getTaskTopic();
        String getTaskQuestTime();
        String getTaskUsers();
        String getTaskMemo();
    }

    interface INewTaskPresenter extends IPresenter {
        void fabu(Map<String,Object> param);
        void getListNum(int ddClientId);
    }

}
