/*
 * Pairs a view with a presenter whose two argument-free calls are answered through the view with a
 * list of FreeUser and a list of Joinperson respectively, or with an ApiHttpException for each on
 * failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.FreeUser;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface FreeUserContract {
    interface IFreeUserView extends BaseView {

        void getFreeUserSuccess(List<FreeUser> freeUsers);
        void getFreeUserError(ApiHttpException e);

        void getTeamerSuccess(List<Joinperson> freeUsers);
        void getTeamerError(ApiHttpException e);
    }

    interface IFreeUserPresenter extends IPresenter {

        void getFreeUser();

        void getTeamer();
    }
}
