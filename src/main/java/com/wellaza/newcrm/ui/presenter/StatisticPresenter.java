/*
 * Fetches work statistics for a given month and passes either the unwrapped StatisticInfo or the
 * ApiHttpException to the view; loadDataFromServer does nothing here.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.StatisticInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.StatisticContract;
import com.wellaza.newcrm.utils.RxUtil;

public class StatisticPresenter extends RxPresenter<StatisticContract.IStatisticView>
        implements StatisticContract.IStatisticPresenter {

    public StatisticPresenter(StatisticContract.IStatisticView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void loadWorkStatisticInfo(int month) {
        HttpSubscriber<StatisticInfo> httpSubscriber = new HttpSubscriber<StatisticInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadWorkStatisticInfoError(e);
            }

            @Override
            public void onNext(StatisticInfo response) {
                view.loadWorkStatisticInfoSuccess(response);
            }
        };
        // month is passed to the request unchanged; handleResult unwraps the reply, so onNext
        // receives StatisticInfo rather than a Response.
        HttpRequest.getInstance().getWorkStatisticInfo(month)
               .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
