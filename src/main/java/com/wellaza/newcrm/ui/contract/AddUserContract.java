/*
 * Pairs a user picker view with a presenter that runs three lookups; each lookup returns a List of
 * TaskUser through its own success callback, or an ApiHttpException through a matching error
 * callback, so the view can tell the results apart.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface AddUserContract {

    interface IAddUserView extends BaseView {

        void getTaskCustomListSuccess(List<TaskUser> taskUserList);

        void getteammemberselectSuccess(List<TaskUser> view);

        void getMessageReceiverSuccess(List<TaskUser> messageReceiver);

        void getTaskCustomListError(ApiHttpException exception);

        void getteammemberselectError(ApiHttpException exception);

        void getMessageReceiverError(ApiHttpException exception);
    }

    interface IAddUserPresenter extends IPresenter {


        /*任务模块*/
        //获取提示关联人
        void getTaskCustomList(int activityId);

        //获取消息接收人（团队人员 + 相关人 ）
        void getteammemberselect();

        //获取所有消息接收人（团队人员 + 相关人 ）
        void getMessageReceiver();

    }
}
