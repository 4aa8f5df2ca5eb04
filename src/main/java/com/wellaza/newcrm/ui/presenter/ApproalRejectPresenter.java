/*
 * Presenter for the ApproalRejectContract view that only stores the view through RxPresenter;
 * loadDataFromServer is empty, so it makes no request.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ApproalRejectContract;

public class ApproalRejectPresenter extends RxPresenter<ApproalRejectContract.IApproalRejectView>
        implements ApproalRejectContract.IApproalRejectPresenter {

    public ApproalRejectPresenter(ApproalRejectContract.IApproalRejectView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }
}
