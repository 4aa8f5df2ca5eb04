/*
 * Pairs a view that receives a list of SignShop, or an ApiHttpException on failure, with a
 * presenter whose getShop call takes no arguments.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface DeviceShopContract {
    interface IFreeUserView extends BaseView {

        void getShopSuccess(List<SignShop> shops);

        void getShopError(ApiHttpException e);
    }

    interface IFreeUserPresenter extends IPresenter {

        void getShop();
    }
}
