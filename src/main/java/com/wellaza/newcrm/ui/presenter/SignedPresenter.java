/*
 * Presenter for the signed view that does no server work: loadDataFromServer is empty and the
 * constructor only passes the view to RxPresenter.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.SignedContract;

public class SignedPresenter extends RxPresenter<SignedContract.ISignedView>
        implements SignedContract.ISignedPresenter {

    public SignedPresenter(SignedContract.ISignedView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }
}
