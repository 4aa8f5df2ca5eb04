/*
 * Loads area data at three levels for a selection screen and reports each result through its own
 * view callback. getAreaInfo fetches the user's circle list via queryCircleByUserid and drives the
 * view through states 3, 1, 2 and 0. queryStreetByBusinsessCode and
 * queryBusinessAreaCodeByCityCode fetch lists for the given codes and report through paired
 * success and error callbacks without touching the view state. Each call builds a fresh
 * subscriber, pipes the request through the two RxUtil transformers and registers the subscriber
 * with the presenter base. The calls share no fields.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectAreaContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectAreaPresenter extends RxPresenter<SelectAreaContract.ISelectAreaView> implements SelectAreaContract.ISelectAreaPresenter {

    public SelectAreaPresenter(SelectAreaContract.ISelectAreaView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getAreaInfo() {
        // State 3 is set before the request is built, so the view changes even when the request
        // later fails and shows state 1.
        view.showView(3);
        HttpSubscriber<List<AreaInfo>> mHttpSubscriber = new HttpSubscriber<List<AreaInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<AreaInfo> info) {
                // Data is delivered only when the list has entries. An empty or null list shows
                // state 2, and getAreaInfoSuccess is not called.
                if (info != null && info.size() > 0) {
                    view.showView(0);
                    view.getAreaInfoSuccess(info);
                } else {
                    view.showView(2);
                }
            }
        };
        HttpRequest.getInstance().
                queryCircleByUserid().
                compose(RxUtil.<List<AreaInfo>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<AreaInfo>>handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);

    }

    @Override
    public void queryStreetByBusinsessCode(String BusinsessCode, String district) {
        HttpSubscriber<List<AreaInfo>> httpSubscriber = new HttpSubscriber<List<AreaInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryStreetByBusinsessCodeError(e);
            }

            @Override
            public void onNext(List<AreaInfo> list) {
                // An empty or null street list produces no callback, so the view gets neither
                // success nor error.
                if (list != null && list.size()>0) {
                    view.queryStreetByBusinsessCodeSuccess(list);
                }
            }
        };
        HttpRequest.getInstance().
                queryStreetByBusinsessCode(BusinsessCode,district).
                compose(RxUtil.<List<AreaInfo>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<AreaInfo>>handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }

    @Override
    public void queryBusinessAreaCodeByCityCode(String cityCode, String districtCode) {
        HttpSubscriber<List<AreaInfo>> httpSubscriber = new HttpSubscriber<List<AreaInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryBusinessAreaCodeByCityCodeError(e);
            }

            @Override
            public void onNext(List<AreaInfo> list) {
                // Same rule as the street query: only a non-empty list reaches the success
                // callback.
                if (list != null && list.size() > 0) {
                    view.queryBusinessAreaCodeByCityCodeSuccess(list);
                }
            }
        };
        HttpRequest.getInstance().
                queryBusinessAreaCodeByCityCode(cityCode, districtCode).
                compose(RxUtil.<List<AreaInfo>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<AreaInfo>>handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
