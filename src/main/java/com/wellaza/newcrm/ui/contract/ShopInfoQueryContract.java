/*
 * Both nested interfaces are empty, so they add nothing beyond IPresenter and BaseView.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface ShopInfoQueryContract {
    interface IShopInfoQueryPresenter extends  IPresenter{
    }
    interface IShopInfoQueryView extends  BaseView {
    }
}
