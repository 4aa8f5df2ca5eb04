/*
 * Submits an absence record and looks up its approval status. submitAbsentRecord receives the raw
 * Response and checks its code itself. queryAbsentApproalStatus uses handleResult, so its onNext
 * gets the approver list directly.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Approaler;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SubmitAbsentContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

public class SubmitAbsentPresenter extends RxPresenter<SubmitAbsentContract.ISubmitAbsentView>
        implements SubmitAbsentContract.ISubmitAbsentPresenter {

    public SubmitAbsentPresenter(SubmitAbsentContract.ISubmitAbsentView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void submitAbsentRecord(Map<String, Object> absentInfo) {
        HttpSubscriber<Response> subscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.submitAbsentRecordError(e);
            }
            @Override
            public void onNext(Response response) {
                // Code 0 counts as success. Any other code is turned into an ApiHttpException
                // carrying the server message and code, then routed through onError so the view
                // sees a single error path; the response is logged after the view is told.
                if(response.code == 0) {
                    view.submitAbsentRecordSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().submitAbsentRecord(absentInfo)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void queryAbsentApproalStatus(String absentid) {
        HttpSubscriber<List<Approaler>> subscriber = new HttpSubscriber<List<Approaler>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryAbsentApproalStatusError(e);
            }
            @Override
            public void onNext(List<Approaler> approalerList) {
                view.queryAbsentApproalStatusSuccess(approalerList);
            }
        };

        // absentid is passed through unchanged, and onNext forwards the list even when it is
        // empty.
        HttpRequest.getInstance().queryAbsentApproalStatus(absentid)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
