/*
 * getListNum takes an int tag and the view receives a single TaskUserTeam object. In
 * SelectOrderUserContract, by contrast, getListNum yields a List of TaskUser.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.TaskUserTeam;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface SelectUserContract {
    interface  ISelectUserPresenter extends IPresenter {
      void getListNum(int tag);
    }
    interface ISelectUserView extends  BaseView {
        void getListNumSuccess(TaskUserTeam taskUserTeam);
        void getListNumError(ApiHttpException e);
    }
}
