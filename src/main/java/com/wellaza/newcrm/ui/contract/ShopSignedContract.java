/*
 * Empty presenter and view interfaces that only inherit IPresenter and BaseView.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;

public interface ShopSignedContract {
    interface IShopSignedPresenter extends IPresenter{
    }
    interface IShopSignedView extends BaseView{
    }
}
