/*
 * Pairs a view with a presenter that updates a shop's location from three strings, shop id,
 * location and type, reporting success without data or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface LocationMapContract {
    interface ILocationMapView extends BaseView {

        void updateLocationSuccess();
        void updateLocationError(ApiHttpException e);
    }

    interface ILocationMapPresenter extends IPresenter {

        void updateLocation(String shopId,String location,String type);
    }
}
