/*
 * Loads a paged list of ApproalActivityInfo for a given roleType and feeds it to a view.
 * queryApproalActivity is the first load: it resets page to 1 through reSet, drives view.showView
 * and keeps its subscriber in mHttpSubscriber. reFresh also resets, and loadMore continues from
 * the current page. Every successful response adds one to page. roleType is not stored, so each
 * call sends whatever value the caller gives.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ApproalActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproaledActivityContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ApproaledActivityPresenter extends RxPresenter<ApproaledActivityContract.IApproaledActivityView>
        implements ApproaledActivityContract.IApproaledActivityPresenter {

    private int page = 1;
    /**
     * Assigned only by queryApproalActivity, so reSet cancels only a first load still in flight.
     */
    private HttpSubscriber<ApproalActivityInfo> mHttpSubscriber;

    public ApproaledActivityPresenter(ApproaledActivityContract.IApproaledActivityView view) {
        super(view);
    }

    /**
     * Empty; the first load happens in queryApproalActivity, which needs a roleType.
     */
    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void loadMore(int roleType) {
        HttpSubscriber<ApproalActivityInfo> httpSubscriber = new HttpSubscriber<ApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(ApproalActivityInfo info) {
                // page rises only on success, so after a failed load-more the next call asks for
                // the same page again.
                page++;
                view.loadMoreSuccess(info);
            }
        };
        HttpRequest.getInstance().getApproalActivity(page, 15,roleType).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }


    @Override
    public void reFresh(int roleType) {
        // With page reset to 1, a successful refresh leaves page at 2 for the next loadMore.
        reSet();
        HttpSubscriber<ApproalActivityInfo> httpSubscriber = new HttpSubscriber<ApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(ApproalActivityInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getApproalActivity(page, 15,roleType).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryApproalActivity(int roleType) {
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<ApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ApproalActivityInfo info) {
                page++;
                // showView(0) when total is above zero, otherwise 2; loadSuccess is called in both
                // cases.
                if (info.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        HttpRequest.getInstance().getApproalActivity(page, 15,roleType).
                compose(RxUtil.rxSchedulerHelper(300)).
                compose(RxUtil.handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }
}
