/*
 * The presenter searches shops by a single string and the view gets one SearchShopStatus result,
 * with no callback declared for failure.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SearchShopStatus;

public interface SearchShopMonitorContract {
    interface ISearchShopMonitorPresenter extends IPresenter{
        void searchShop(String str);
    }
    interface ISearchShopMonitorView extends BaseView{
        void searchShopSuccess(SearchShopStatus status);
    }
}
