/*
 * Password change contract: updatePwd takes the old and the new password, and the view learns of
 * success with no payload or of failure with an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface SettingContract {
    interface ISettingPresenter extends IPresenter{
        void  updatePwd( String oldPass,String newPass);

    }
    interface ISettingView extends BaseView{
        void updatePwdSuccess();
        void  updatePwdError(ApiHttpException e);
    }
}
