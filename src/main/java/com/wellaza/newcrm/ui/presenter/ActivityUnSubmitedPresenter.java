/*
 * Pages through records from getUnCommitActivity 15 at a time and submits a single record by id
 * with submitActivityOrderInfo. page is shared by the first load, refresh and load-more. The first
 * two call reSet so they ask for page 1, and each successful list reply adds one. The first load
 * drives numbered view states, while refresh and load-more use their own callbacks. The submit
 * reply skips handleResult, so its code is checked here.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.UnCommitActivityInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ActivityUnSubmitedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ActivityUnSubmitedPresenter extends RxPresenter<ActivityUnSubmitedContract.IActivityUnSubmitedView> implements ActivityUnSubmitedContract.IActivityUnSubmitedPresenter {

    /**
     * Next page number, e.g. 1 before any reply, 2 after the first page, 3 after one load-more.
     */
    private int page = 1;

    /**
     * Only loadMore assigns this field, so reSet cancels a load-more still in flight. Other
     * requests are tracked only through addSubscribe.
     */
    private HttpSubscriber<UnCommitActivityInfo> mHttpSubscriber;


    public ActivityUnSubmitedPresenter(ActivityUnSubmitedContract.IActivityUnSubmitedView view) {
        super(view);
    }

    /**
     * Also unsubscribes the last load-more, so its reply is not delivered after the list restarts
     * at page 1.
     */
    private void reSet(){
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadMore() {
        HttpSubscriber<UnCommitActivityInfo> httpSubscriber = new HttpSubscriber<UnCommitActivityInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.loadMoreError(exception);
            }
            @Override
            public void onNext(UnCommitActivityInfo info) {
                // There is no increment on error, so a retried loadMore requests the same page
                // again.
                page++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().getUnCommitActivity(page, 15).compose(RxUtil.<Response<UnCommitActivityInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<UnCommitActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // reSet runs first, so the refresh asks for page 1 whatever page load-more had reached.
        reSet();
        HttpSubscriber<UnCommitActivityInfo> httpSubscriber = new HttpSubscriber<UnCommitActivityInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.reFreshError(exception);
            }
            @Override
            public void onNext(UnCommitActivityInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getUnCommitActivity(page, 15).compose(RxUtil.<Response<UnCommitActivityInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<UnCommitActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }



    @Override
    public void commitActivity(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.commitActivityError(exception);
            }
            @Override
            public void onNext(Response info) {
                // Only code 0 is success; any other code becomes an ApiHttpException, so
                // commitActivityError gets both the message and the code.
                if (info.code == 0){
                    view.commitActivitySuccess(info.message);
                }else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        HttpRequest.getInstance().submitActivityOrderInfo(id).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);

        HttpSubscriber<UnCommitActivityInfo> httpSubscriber = new HttpSubscriber<UnCommitActivityInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(UnCommitActivityInfo info) {
                page++;
                // Only the list contents are checked here; page was already advanced, and
                // loadSuccess is skipped when state 2 is shown.
                if (info.list!=null && info.list.size()>0){
                    view.showView(0);
                    view.loadSuccess(info);
                }else {
                    view.showView(2);
                }

            }
        };
        HttpRequest.getInstance().getUnCommitActivity(page, 15).compose(RxUtil.<Response<UnCommitActivityInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<UnCommitActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
