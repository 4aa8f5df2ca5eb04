/*
 * Only binds the given view to the RxPresenter base; loadDataFromServer has an empty body, so this
 * presenter issues no requests.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ShopInfoQueryContract;

public class ShopInfoQueryPresenter extends RxPresenter<ShopInfoQueryContract.IShopInfoQueryView> implements ShopInfoQueryContract.IShopInfoQueryPresenter{
    public ShopInfoQueryPresenter(ShopInfoQueryContract.IShopInfoQueryView iShopInfoQueryView) {
        super(iShopInfoQueryView);
    }

    @Override
    public void loadDataFromServer() {

    }
}
