/*
 * Ties the signed-shop view to the RxPresenter base; loadDataFromServer has an empty body, so no
 * data is fetched here.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ShopSignedContract;

public class ShopSignedPresenter extends RxPresenter<ShopSignedContract.IShopSignedView> implements ShopSignedContract.IShopSignedPresenter {

    public ShopSignedPresenter(ShopSignedContract.IShopSignedView iShopSignedView) {
        super(iShopSignedView);
    }

    @Override
    public void loadDataFromServer() {

    }
}
