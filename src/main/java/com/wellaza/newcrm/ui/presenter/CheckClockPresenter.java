/*
 * Binds a CheckClockContract view to the RxPresenter base and nothing more; loadDataFromServer is
 * empty, so this presenter issues no request.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.CheckClockContract;

public class CheckClockPresenter extends RxPresenter<CheckClockContract.ICheckClockView>
        implements CheckClockContract.ICheckClockPresenter {

    public CheckClockPresenter(CheckClockContract.ICheckClockView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }
}
