/*
 * Presenter for the ApproaledBundsContract view that only stores the view through RxPresenter;
 * loadDataFromServer, loadMore and reFresh are all empty, so none of them makes a request.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ApproaledBundsContract;

public class ApproaledBundsPresenter extends RxPresenter<ApproaledBundsContract.IApproaledBundsView>
        implements ApproaledBundsContract.IApproaledBundsPresenter {

    public ApproaledBundsPresenter(ApproaledBundsContract.IApproaledBundsView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void reFresh() {

    }
}
