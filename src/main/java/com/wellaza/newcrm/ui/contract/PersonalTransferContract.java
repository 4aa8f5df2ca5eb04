/*
 * Pairs a presenter that updates a shop from a String-to-Object parameter map with a view that is
 * told of success or of failure through an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.Map;

public interface PersonalTransferContract {

    interface IPersonalTransferView extends BaseView {
        void updateShopSuccess();
        void updateShopError(ApiHttpException e);
    }

    interface IPersonalTransferPresenter extends IPresenter {
        void updateShop(Map<String, Object> params);
    }

}
