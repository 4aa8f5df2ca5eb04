/*
 * Binds the materials view to the base RxPresenter; its load, load-more and refresh calls send no
 * request and change no view state.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ApproaledMaterialsContract;

public class ApproaledMaterialsPresenter extends RxPresenter<ApproaledMaterialsContract.IApproaledMaterialsView>
        implements ApproaledMaterialsContract.IApproaledMaterialsPresenter{
    public ApproaledMaterialsPresenter(ApproaledMaterialsContract.IApproaledMaterialsView view) {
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
