/*
 * Pairs a presenter's city query, which takes no user id argument, with a view that receives a
 * list of City entries on success or an ApiHttpException on failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface PerformancemanagerContract {
    interface IPerformancemanagerView extends BaseView{
        void queryCitisOnUserIdSuccess(List<City> citys);
        void queryCitisOnUserIdError(ApiHttpException e);
    }

    interface IPerformancemanagerPresenter extends IPresenter{
        void queryCitisOnUserId();
    }
}
