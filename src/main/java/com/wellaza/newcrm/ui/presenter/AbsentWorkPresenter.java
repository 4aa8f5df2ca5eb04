/*
 * Loads one month's absence records and reports progress through numbered view states.
 * queryAbsentRecord sets state 3, then subscribes to a request whose Response stream handleResult
 * turns into a stream of the list itself. An error moves the view to state 1, and any reply moves
 * it to state 0 before the list is handed over.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AbsentInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.AbsentWorkContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AbsentWorkPresenter extends RxPresenter<AbsentWorkContract.IAbsentWorkView> implements AbsentWorkContract.IAbsentWorkPresenter {

    public AbsentWorkPresenter(AbsentWorkContract.IAbsentWorkView view) {
        super(view);
    }

    /**
     * Does nothing here; data arrives only through queryAbsentRecord, which needs a month.
     */
    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryAbsentRecord(String month) {
        view.showView(3);

        HttpSubscriber<List<AbsentInfo>> mHttpSubscriber = new HttpSubscriber<List<AbsentInfo>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<AbsentInfo> info) {
                view.showView(0);
                // State 0 is shown even for a null or empty list, and in that case loadSuccess
                // receives an empty list, so the view drops whatever it already had.
                view.loadSuccess(info != null ? info : new ArrayList<AbsentInfo>());
            }
        };
        // The month string goes to the request unchanged, with no format check in this presenter.
        HttpRequest.getInstance().queryAbsentRecord(month).compose(RxUtil.<Response<List<AbsentInfo>>>rxSchedulerHelper(300L))
                .compose(RxUtil.<List<AbsentInfo>>handleResult())
                .subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }
}
