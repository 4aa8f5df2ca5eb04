/*
 * Presenter for the single-order detail screen; its loadDataFromServer is empty, so it makes no
 * requests and only holds the view passed to RxPresenter.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.OneOrderdetailContract;

public class OneOrderDetailedPresenter extends RxPresenter<OneOrderdetailContract.IOneOrderdetailView> implements OneOrderdetailContract.IOneOrderdetailPresenter {

    public OneOrderDetailedPresenter(OneOrderdetailContract.IOneOrderdetailView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }
}
