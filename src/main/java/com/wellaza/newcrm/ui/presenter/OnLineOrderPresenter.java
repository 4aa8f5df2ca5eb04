/*
 * Presenter for the online-order screen; its loadDataFromServer is empty, so it issues no requests
 * and only holds the view given to RxPresenter.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.OnLineOrderContract;

public class OnLineOrderPresenter extends RxPresenter<OnLineOrderContract.IOnLineOrderView> implements OnLineOrderContract.IOnLineOrderPresenter {
    public OnLineOrderPresenter(OnLineOrderContract.IOnLineOrderView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

}
