/*
 * Presenter for the add-order view that only hands the view to the base class; loadDataFromServer
 * is empty, so it sends no request.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.AddOrderContract;

public class AddOrderPresenter extends RxPresenter<AddOrderContract.IAddOrderView> implements AddOrderContract.IAddOrderPresenter {

    public AddOrderPresenter(AddOrderContract.IAddOrderView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }
}
