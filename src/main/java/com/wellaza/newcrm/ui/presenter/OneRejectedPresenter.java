/*
 * Loads one rejected approval record by id and bill type and hands it to the view, or hands the
 * failure to inqueryOneRejectedFailed. loadDataFromServer is empty, so nothing is fetched until
 * inqueryOneRejected is called.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OneRejectApproalActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.OneRejectedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class OneRejectedPresenter extends RxPresenter<OneRejectedContract.IOneRejectedView> implements OneRejectedContract.IOneRejectedPresenter {

    public OneRejectedPresenter(OneRejectedContract.IOneRejectedView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void inqueryOneRejected(String id, int billtype) {
        HttpSubscriber<OneRejectApproalActivityInfo> httpSubscriber = new HttpSubscriber<OneRejectApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.inqueryOneRejectedFailed(ex);
            }

            // handleResult sits in the chain, as with the other reads, so onNext receives the
            // record type itself rather than a Response wrapper.
            @Override
            public void onNext(OneRejectApproalActivityInfo oneRejectApproalActivityInfo) {
                view.inqueryOneRejectedSucccess(oneRejectApproalActivityInfo);
            }
        };
        HttpRequest.getInstance().getOneRejectApproalActivity(id, billtype)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
