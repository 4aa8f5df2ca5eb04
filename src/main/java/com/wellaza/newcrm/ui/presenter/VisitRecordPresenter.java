/*
 * Lists visit records for a start and end time, fifteen per page, and separately fetches a record
 * count. inquiryVisit starts a fresh query from page 1 and keeps its subscriber in
 * mHttpSubscriber. reFresh also restarts from page 1 but does not keep its subscriber, and
 * loadMore continues from the current page. Every successful page response moves the shared page
 * counter on by one. The time range is not stored, so callers must pass the same startTime and
 * endTime to loadMore and reFresh as to inquiryVisit to keep paging one query.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.VisiRecordCount;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.VisitRecordContract;
import com.wellaza.newcrm.utils.RxUtil;

public class VisitRecordPresenter extends RxPresenter<VisitRecordContract.IVisitRecordView> implements VisitRecordContract.IVisitRecordPresenter {

    /**
     * Only inquiryVisit assigns this, so reSet can cancel an unfinished first-page query but not a
     * load-more or refresh request.
     */
    private HttpSubscriber<VisitRecordInfo> mHttpSubscriber;
    private int page = 1;

    public VisitRecordPresenter(VisitRecordContract.IVisitRecordView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }

    /**
     * 条件查询回访信息
     *
     * @param startTime
     * @param endTime
     */
    @Override
    public void inquiryVisit(String startTime, String endTime) {
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<VisitRecordInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(VisitRecordInfo visitRecordInfoInfo) {
                page++;
                // A null or empty list gives state 2 with no loadSuccess call. Otherwise the view
                // gets state 0, then loadSuccess with the whole response.
                if (visitRecordInfoInfo.list != null && visitRecordInfoInfo.list.size() > 0) {
                    view.showView(0);
                    view.loadSuccess(visitRecordInfoInfo);
                } else {
                    view.showView(2);
                }
            }
        };
        // page is read after reSet, so this asks for page 1 of the given range.
        HttpRequest.getInstance().getCustVisitRecordInfo(page, 15, startTime, endTime)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    /**
     * 查询回访的记录总数
     */
    @Override
    public void inquiryVisitNumber() {
        HttpSubscriber<VisiRecordCount> httpSubscriber = new HttpSubscriber<VisiRecordCount>() {
            @Override
            protected void onError(ApiHttpException exception) {
                // A failed count request sets state 1, the same state a failed list query uses.
                view.showView(1);
            }

            @Override
            public void onNext(VisiRecordCount number) {
                view.loadNumberSuccess(number);
            }
        };
        // The count request also carries the current page value and a page size of 15.
        HttpRequest.getInstance().getCustVisitRecordNumberInfo(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore(String startTime, String endTime) {
        HttpSubscriber<VisitRecordInfo> httpSubscriber = new HttpSubscriber<VisitRecordInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(VisitRecordInfo signShopInfo) {
                page++;
                view.loadMoreSuccess(signShopInfo);
            }
        };
        // There is no reset, so paging continues from the last successful response. After
        // inquiryVisit has loaded page 1, this asks for page 2.
        HttpRequest.getInstance().getCustVisitRecordInfo(page, 15, startTime, endTime)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh(String startTime, String endTime) {
        // Rewinds to page 1 and cancels a pending inquiryVisit request, but not an earlier refresh
        // or load-more.
        reSet();
        HttpSubscriber<VisitRecordInfo> httpSubscriber = new HttpSubscriber<VisitRecordInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(VisitRecordInfo signShopInfo) {
                page++;
                view.reFreshSuccess(signShopInfo);
            }
        };
        HttpRequest.getInstance().getCustVisitRecordInfo(page, 15, startTime, endTime)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    public void reSet() {
        page = 1;
        if (mHttpSubscriber != null)
            mHttpSubscriber.unsubscribe();
    }
}
