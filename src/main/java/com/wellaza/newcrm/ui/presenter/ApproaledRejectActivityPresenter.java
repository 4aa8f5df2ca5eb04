/*
 * Lists rejected activities for one role, 15 per page, with roleType passed through to every
 * request. queryApproalRejectActivity is the initial load and the only call that drives the
 * loading, error, content and empty view states; reFresh restarts at page 1 and reports through
 * its own callbacks; loadMore continues from the current page. Each successful reply increments
 * page, so the calls share it as a cursor, and loadDataFromServer sends nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.RejectApproalActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproalRejectActivityContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ApproaledRejectActivityPresenter extends RxPresenter<ApproalRejectActivityContract.IApproalRejectActivityView>
        implements ApproalRejectActivityContract.IApproalRejectActivityPresenter {
    /**
     * Next page to request; a successful reply moves it on by one, a failed one leaves it, so a
     * retried load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Assigned only by queryApproalRejectActivity, so reSet cancels an earlier initial query still
     * in flight; load-more subscribers are never stored here and reSet does not stop them.
     */
    private HttpSubscriber<RejectApproalActivityInfo> mHttpSubscriber;

    public ApproaledRejectActivityPresenter(ApproalRejectActivityContract.IApproalRejectActivityView view) {
        super(view);
    }

    /**
     * Called before a new first-page request, so that request reads page 1.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }


    @Override
    public void loadMore(int roleType) {
        HttpSubscriber<RejectApproalActivityInfo> httpSubscriber = new HttpSubscriber<RejectApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }


            @Override
            public void onNext(RejectApproalActivityInfo RejectApproalActivityInfo) {
                page++;
                view.loadMoreSuccess(RejectApproalActivityInfo);
            }
        };
        HttpRequest.getInstance().getRejctApproalActivity(page, 15, roleType)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<RejectApproalActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh(int roleType) {
        reSet();
        HttpSubscriber<RejectApproalActivityInfo> httpSubscriber = new HttpSubscriber<RejectApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }


            @Override
            public void onNext(RejectApproalActivityInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getRejctApproalActivity(page, 15, roleType)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<RejectApproalActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryApproalRejectActivity(int roleType) {
        reSet();
        // view states: 3 loading, 1 error, 0 content, 2 empty
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<RejectApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }


            @Override
            public void onNext(RejectApproalActivityInfo rejectApproalActivityInfo) {
                page++;
                // Emptiness is judged from total, not from a list, so a reply with total 0 shows
                // the empty state while loadSuccess still receives it.
                if (rejectApproalActivityInfo.total > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(rejectApproalActivityInfo);
            }
        };
        HttpRequest.getInstance().getRejctApproalActivity(page, 15, roleType)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<RejectApproalActivityInfo>handleResult())
                .subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    @Override
    public void loadDataFromServer() {

    }
}
