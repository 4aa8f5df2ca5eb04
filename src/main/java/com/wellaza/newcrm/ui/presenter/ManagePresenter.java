/*
 * Binds the manage view to a presenter whose loadDataFromServer is empty, so it issues no requests
 * of its own.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ManageContract;

public class ManagePresenter extends RxPresenter<ManageContract.IManageView> implements ManageContract.IManagePresenter {

    public ManagePresenter(ManageContract.IManageView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {

    }
}
