/*
 * The presenter queries a list by user code and the view receives a List of TaskUser. The view
 * callbacks are named getTaskCustomList rather than after queryApproalerList, so they pair by
 * role, not by name.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectApproalerContract {
    interface ISelectApproalerPresenter extends IPresenter{
        void queryApproalerList(String userCode);
    }
    interface ISelectApproalerView extends BaseView{
        void getTaskCustomListSuccess(List<TaskUser> list);
        void getTaskCustomListError(ApiHttpException e);
    }
}
