/*
 * Lists visit records between a start time and an end time, 15 per page, with page holding the
 * next page number to request. inquiryVisit and reFresh restart at page 1 through reSet, and
 * loadMore requests the current page; every successful response advances page by one. Only
 * inquiryVisit stores its subscriber in mHttpSubscriber, so reSet unsubscribes the last inquiry
 * and leaves reFresh and loadMore requests untouched. The presenter does not keep the time range,
 * so callers pass the range of the first query again to loadMore and reFresh.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.VisitRecordInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.HistoryVisitRecordContract;
import com.wellaza.newcrm.utils.RxUtil;

public class HistoryVisitRecordPresenter extends RxPresenter<HistoryVisitRecordContract.IHistoryVisitRecordView> implements HistoryVisitRecordContract.IHistoryVisitRecordPresenter {
    private int page = 1;
    private HttpSubscriber<VisitRecordInfo> mHttpSubscriber; //查询使用

    public HistoryVisitRecordPresenter(HistoryVisitRecordContract.IHistoryVisitRecordView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }

    @Override
    public void inquiryVisit(String startTime, String endTime) {
        reSet();
        // State 3 is shown before the request; the reply picks 0 when total is above zero and 2
        // otherwise, and an error picks 1.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<VisitRecordInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(VisitRecordInfo visitRecordInfoInfo) {
                // Incremented before the view is updated; e.g. the first fetch, at page 1, leaves
                // page at 2 for the next loadMore.
                page++;
                if(visitRecordInfoInfo.total>0){
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.loadSuccess(visitRecordInfoInfo);
            }
        };
        HttpRequest.getInstance().getCustVisitRecordInfo(page,15,startTime,endTime)
        .compose(RxUtil.<VisitRecordInfo>rxSchedulerHelper(300))
        .compose(RxUtil.<VisitRecordInfo>handleResult())
        .subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    @Override
    public void loadMore(String startTime, String endTime) {
        // No reSet here, so this continues from page; a failed call leaves page as it is, so the
        // same page is retried.
        HttpSubscriber<VisitRecordInfo> httpSubscriber = new HttpSubscriber<VisitRecordInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(VisitRecordInfo info) {
                page++;
                view.loadMoreSuccess(info);
            }
        };
        HttpRequest.getInstance().getCustVisitRecordInfo(page,15,startTime,endTime)
                .compose(RxUtil.<VisitRecordInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<VisitRecordInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh(String startTime, String endTime) {
        // Resets page to 1 before the request below is built, so a refresh fetches the first page.
        reSet();
        HttpSubscriber<VisitRecordInfo> httpSubscriber = new HttpSubscriber<VisitRecordInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(VisitRecordInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getCustVisitRecordInfo(page,15,startTime,endTime)
                .compose(RxUtil.<VisitRecordInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<VisitRecordInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Public, so a caller can also restart paging at 1 without issuing a request.
     */
    public void reSet(){
        page = 1;
        if(mHttpSubscriber!=null){
            mHttpSubscriber.unsubscribe();
        }
    }
}
