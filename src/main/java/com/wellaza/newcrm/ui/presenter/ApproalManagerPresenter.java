/*
 * Presenter for the ApproalManagerContract view that only stores the view through RxPresenter;
 * loadDataFromServer is empty, so it makes no request.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ApproalManagerContract;

public class ApproalManagerPresenter extends RxPresenter<ApproalManagerContract.IApproalManagerView>
        implements ApproalManagerContract.IApproalManagerPresenter {

    public ApproalManagerPresenter(ApproalManagerContract.IApproalManagerView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }
}
