/*
 * Pairs a view that receives a List of AreaUser, or an ApiHttpException on failure, with a
 * presenter whose single request takes no arguments.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface AddNodeUserContract {

    interface IAddNodeUserView extends BaseView {

        void principalSelectSuccess(List<AreaUser> areaUserList);

        void principalSelectError(ApiHttpException exception);
    }

    interface IAddNodeUserPresenter extends IPresenter {

        //我的网点区域人员
        void principalSelect();
    }
}
