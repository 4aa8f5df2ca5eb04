/*
 * Presenter for the activity manager view that only passes its view to the base class and sends no
 * request of its own.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.ui.contract.ActivityManagerContract;

public class ActivityManagerPresenter extends RxPresenter<ActivityManagerContract.IActivityManagerView> implements ActivityManagerContract.IActivityManagerPresenter {

    public ActivityManagerPresenter(ActivityManagerContract.IActivityManagerView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }
}
