/*
 * The presenter declares no methods of its own. The view has only loadSuccess, which receives a
 * List of ManageAreaInfo.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ManageAreaInfo;

import java.util.List;

public interface ShopAreaContract {
    interface IShopAreaPresenter extends IPresenter {

    }
    interface IShopAreaView extends BaseView {
        void loadSuccess(List<ManageAreaInfo> manage1Infos);
    }

}
