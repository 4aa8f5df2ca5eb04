/*
 * Pairs a presenter that inquires by a String id and an int status with a view that receives
 * either a OneRejectApproalActivityInfo on success or an ApiHttpException on failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.OneRejectApproalActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface OneRejectedContract {
    interface IOneRejectedView extends BaseView{
        void inqueryOneRejectedSucccess(OneRejectApproalActivityInfo info);
        void inqueryOneRejectedFailed(ApiHttpException e);
    }

    interface IOneRejectedPresenter extends IPresenter{
        void inqueryOneRejected(String id, int status);
    }
}
