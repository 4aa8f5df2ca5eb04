/*
 * Fetches one batch activity's details and sends an approve or reject decision for it, reporting
 * each result to a view. The detail query passes its response through RxUtil.handleResult() before
 * the subscriber sees it. The approve and reject calls skip that step and inspect the raw Response
 * code themselves. The three requests share no state, and each subscriber is registered with
 * addSubscribe after subscribing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproaledBatchActivityDetailsContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class ApproaledBatchActivityDetailsPresenter extends RxPresenter<ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsView>
        implements ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsPresenter {

    public ApproaledBatchActivityDetailsPresenter(ApproaledBatchActivityDetailsContract.IApproaledBatchActivityDetailsView view) {
        super(view);
    }

    /**
     * Empty; details load only when queryBatchActivityDetailById is called with an id.
     */
    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryBatchActivityDetailById(String id, int isSubmit) {
        HttpSubscriber<BatchActivityDetails> httpSubscriber = new HttpSubscriber<BatchActivityDetails>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryBatchActivityDetailByIdError(e);
            }

            @Override
            public void onNext(BatchActivityDetails info) {
                view.queryBatchActivityDetailByIdSuccess(info);
            }
        };
        // id and isSubmit are passed through unchanged to the request.
        HttpRequest.getInstance().queryBatchActivityDetailById(id, isSubmit).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void agreeApproaledBatchActivity(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.agreeApproaledBatchFailed(e);
            }

            @Override
            public void onNext(Response info) {
                // Code 0 is success. Any other code is turned into an ApiHttpException with the
                // server's message and code and routed through this subscriber's own onError, so
                // the view gets agreeApproaledBatchFailed for both network and server failures;
                // the response is then logged.
                if (info.code==0){
                    view.agreeApproaledBatchSuccess();
                }else {
                    onError(new ApiHttpException(info.message,info.code));
                    LogUtil.e(info.toString());
                }
            }
        };
        HttpRequest.getInstance().approveBatchActivity(id).
                compose(RxUtil.rxSchedulerHelper(300)).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void rejectApproaledBatchActivity(String id,String msg) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.rejectApproaledBatchActivityFailed(e);
            }

            @Override
            public void onNext(Response info) {
                // Same rule as the approve path: a non-zero code reaches
                // rejectApproaledBatchActivityFailed through onError, then the Response is logged.
                if (info.code==0){
                    view.rejectApproaledBatchActivitySuccess();
                }else {
                    onError(new ApiHttpException(info.message,info.code));
                    LogUtil.e(info.toString());
                }
            }
        };
        // msg is sent with the id as is; no check on empty or null text is made here.
        HttpRequest.getInstance().rejectBatchActivity(id,msg).
                compose(RxUtil.rxSchedulerHelper(300)).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
