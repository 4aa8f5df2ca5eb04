/*
 * Sends a map to HttpRequest.createCharge and reports the result to the view. A Response with code
 * 0 calls NewFourGSuccess; any other code becomes an ApiHttpException holding the server's message
 * and code and goes to NewFourGError.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewFourGContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

public class NewFourGPresenter extends RxPresenter<NewFourGContract.INewFourGView> implements NewFourGContract.INewFourGPresenter {
    public NewFourGPresenter(NewFourGContract.INewFourGView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }


    @Override
    public void NewFourG(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.NewFourGError(e);
            }

            @Override
            public void onNext(Response o) {
                // A nonzero code is routed through this subscriber's own onError, so the view has
                // one error callback for both server codes and request failures.
                if (o.code == 0) {
                    view.NewFourGSuccess();
                } else onError(new ApiHttpException(o.message, o.code));
            }
        };
        // The map goes to the server as given; this method adds no fields and checks none.
        HttpRequest.getInstance().createCharge(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
