/*
 * Fetches AreaUser entries from principalSelect for the view. handleResult turns the Response
 * stream into one of the list itself, so principalSelectSuccess receives the list, and any failure
 * goes to principalSelectError. loadDataFromServer does nothing, so the request starts only when
 * principalSelect is called.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.AddNodeUserContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class AddNodeUserPresenter extends RxPresenter<AddNodeUserContract.IAddNodeUserView> implements AddNodeUserContract.IAddNodeUserPresenter {

    public AddNodeUserPresenter(AddNodeUserContract.IAddNodeUserView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }

    @Override
    public void principalSelect() {
        HttpSubscriber<List<AreaUser>> httpSubscriber = new HttpSubscriber<List<AreaUser>>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.principalSelectError(exception);
            }

            @Override
            public void onNext(List<AreaUser> info) {
                // The list is passed on without a null or empty check, so the view has to handle
                // both.
                view.principalSelectSuccess(info);
            }
        };
        HttpRequest.getInstance().principalSelect().compose(RxUtil.<Response<List<AreaUser>>>rxSchedulerHelper(300L))
                .compose(RxUtil.<List<AreaUser>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
