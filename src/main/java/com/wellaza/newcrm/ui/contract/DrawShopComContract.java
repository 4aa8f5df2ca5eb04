/*
 * Pairs a view with a presenter that lists DrawDevice items for a shop and completes a draw order
 * from a parameter map, each with success and ApiHttpException callbacks.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.DrawDevice;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;
import java.util.Map;

public interface DrawShopComContract {
    interface IDrawShopComView extends BaseView {

        void queryRentListSuccess(List<DrawDevice> info);
        void queryRentListError(ApiHttpException e);

        void completedDrawOrderSuccess();
        void completedDrawOrderError(ApiHttpException e);
    }

    interface IDrawShopComPresenter extends IPresenter {

        void queryRentList(String shopId);

        /**
         * The map's keys and value types are left open by this signature.
         */
        void completedDrawOrder(Map<String,Object> params);
    }
}
