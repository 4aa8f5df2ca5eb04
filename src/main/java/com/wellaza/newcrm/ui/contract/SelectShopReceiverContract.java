/*
 * Fetches receiver entries for a user code and a shop id. The view gets a List of Joinperson on
 * success or an ApiHttpException on failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectShopReceiverContract {
    interface ISelectShopReceiverPresenter extends IPresenter {
        /**
         * Both arguments are strings. The shop is identified here by shopId, while other contracts
         * use shopCode.
         */
        void getReceiverInfo(String userCode,String shopId);
    }
    interface ISelectShopReceiverView extends BaseView {
      void getReceiverInfoSuccess(List<Joinperson> joinpersonList);
      void getReceiverInfoError(ApiHttpException e);
    }
}
