/*
 * Fetches bank-info synchronization status for a search name and sends the result or error to its
 * view; it can also send a status update by id and type. Each public call builds its own
 * HttpSubscriber and subscribes it to a HttpRequest observable passed through the RxUtil
 * transformers. It then registers that subscriber with addSubscribe from RxPresenter. reFresh and
 * queryBankInfoStatus issue the same request and differ only in which view callbacks receive the
 * outcome.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.WaitedSynChronizeContract;
import com.wellaza.newcrm.utils.RxUtil;

public class WaitedSynchronizePresenter extends RxPresenter<WaitedSynChronizeContract.IWaitedSynChronizeView> implements WaitedSynChronizeContract.IWaitedSynChronizePresenter {
    private HttpSubscriber<RejectActivityOrderInfo> mHttpSubscriber;

    public WaitedSynchronizePresenter(WaitedSynChronizeContract.IWaitedSynChronizeView view) {
        super(view);
    }

    /**
     * Unsubscribes the subscriber held in the field when there is one, so its callbacks stop
     * reaching the view; a null field is skipped.
     */
    private void reSet() {
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
    }

    @Override
    public void reFresh(String searchName) {
        reSet();
        HttpSubscriber<SynchronizeInfo> httpSubscriber = new HttpSubscriber<SynchronizeInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(SynchronizeInfo info) {
                view.reFreshSuccess(info);

            }
        };
        // This is the same server query that queryBankInfoStatus sends. Only the callbacks differ,
        // so the view can tell a refresh from a plain query.
        HttpRequest.getInstance().queryBankInfoStatus(searchName)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        // Registered with the RxPresenter base after subscribing, alongside the other
        // subscriptions this presenter starts.
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryBankInfoStatus(String searchName) {
        HttpSubscriber<SynchronizeInfo> httpSubscriber = new HttpSubscriber<SynchronizeInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryBankInfoStatusError(exception);
            }

            @Override
            public void onNext(SynchronizeInfo info) {
                if (info == null || info.list == null || info.list.size() == 0) {

                }
                // Called for every emitted result, including a null info or an empty list, so the
                // view has to handle those cases itself.
                view.queryBankInfoStatusSuccess(info);

            }
        };
        HttpRequest.getInstance().queryBankInfoStatus(searchName)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void updateBankInfoStatus(String id, String type) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.updateBankInfoStatusError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 is the success case. Any other code becomes an ApiHttpException carrying
                // the server message and code and goes through this subscriber's onError, so the
                // view sees it as updateBankInfoStatusError.
                if (response.code == 0) {
                    view.updateBankInfoStatusSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        // There is no handleResult here: the subscriber receives the Response wrapper itself and
        // inspects its code in onNext.
        HttpRequest.getInstance().updateBankInfoStatus(id, type)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }


}
