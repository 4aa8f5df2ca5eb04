/*
 * Backs a shop pickup screen with two independent requests. queryRentList loads the devices to be
 * collected for one shop, and completedDrawOrder submits a finished pickup with caller-built
 * parameters. Each request builds its own HttpSubscriber, maps the outcome to a paired success or
 * error callback on the view, and registers the subscriber with addSubscribe. Neither request
 * depends on the other's state.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DrawDevice;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DrawShopComContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

/**
 * 门店领取
 */

public class DrawOrderComPresenter extends RxPresenter<DrawShopComContract.IDrawShopComView> implements DrawShopComContract.IDrawShopComPresenter {


    public DrawOrderComPresenter(DrawShopComContract.IDrawShopComView drawShopComView) {
        super(drawShopComView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void completedDrawOrder(Map<String, Object> params) {
        //完成领取
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.completedDrawOrderError(e);
            }

            @Override
            public void onNext(Response response) {
                // completeorder returns a raw Response without handleResult, so the business code
                // is checked here. Code 0 means success. Any other code is turned into an
                // ApiHttpException and sent through onError, so the view receives it the same way
                // as a request failure.
                if (response.code == 0)
                    view.completedDrawOrderSuccess();
                else
                    onError(new ApiHttpException(response.message, response.code));
            }
        };
        // The params map is passed through unchanged, so its keys are whatever the caller
        // supplies.
        HttpRequest.getInstance()
                .completeorder(params)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);

        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryRentList(String shopId) {
        HttpSubscriber<List<DrawDevice>> httpSubscriber = new HttpSubscriber<List<DrawDevice>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryRentListError(e);
            }

            @Override
            public void onNext(List<DrawDevice> onLineOrderList) {
                view.queryRentListSuccess(onLineOrderList);

            }
        };
        HttpRequest.getInstance()
                .queryrentlist(shopId)
                .compose(RxUtil.<List<DrawDevice>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<DrawDevice>>handleResult())
                .subscribe(httpSubscriber);

        addSubscribe(httpSubscriber);

    }


}
