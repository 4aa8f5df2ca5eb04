/*
 * Pages through orders from getActivityOrder 15 at a time and resubmits a single order by id. The
 * shared page counter starts at 1, and only successful list replies advance it. loadDataFromServer
 * and reFresh therefore reset it through reSet before asking for page 1, while loadMore asks for
 * whatever page the last success left. The first load reports numbered view states; refresh and
 * load-more report to their own success and error callbacks. commitActivity checks the reply code
 * itself because its reply skips handleResult.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.RejectActivityOrderInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ActivityRejectedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ActivityRejectedPresenter extends RxPresenter<ActivityRejectedContract.IActivityRejectedView> implements ActivityRejectedContract.IActivityRejectedPresenter {


    /**
     * Next page to request: 1 after reSet, otherwise one past the last page received, e.g. 3 after
     * a first load and one load-more.
     */
    private int page = 1;

    /**
     * Only loadMore assigns this field, so the unsubscribe in reSet cancels a load-more still in
     * flight. Earlier requests stay registered through addSubscribe.
     */
    private HttpSubscriber<RejectActivityOrderInfo> mHttpSubscriber;

    public ActivityRejectedPresenter(ActivityRejectedContract.IActivityRejectedView view) {
        super(view);
    }


    /**
     * Called before a full reload, so the next request is page 1 and any pending load-more is
     * unsubscribed before the list is rebuilt.
     */
    private void reSet(){
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadMore() {
        HttpSubscriber<RejectActivityOrderInfo> httpSubscriber = new HttpSubscriber<RejectActivityOrderInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(RejectActivityOrderInfo info) {
                // The page advances only here, so a failed load-more leaves page unchanged and the
                // next loadMore retries the same page.
                page ++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().getActivityOrder(page, 15).compose(RxUtil.<Response<RejectActivityOrderInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<RejectActivityOrderInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // reSet runs first, so this request is for page 1, and success leaves page at 2 for the
        // next loadMore.
        reSet();
        HttpSubscriber<RejectActivityOrderInfo> httpSubscriber = new HttpSubscriber<RejectActivityOrderInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(RejectActivityOrderInfo info) {
                page ++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getActivityOrder(page, 15).compose(RxUtil.<Response<RejectActivityOrderInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<RejectActivityOrderInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }


    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);

        HttpSubscriber<RejectActivityOrderInfo> httpSubscriber = new HttpSubscriber<RejectActivityOrderInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(RejectActivityOrderInfo info) {
                page ++;
                // After the first page arrives, page is already 2 even when the list is empty and
                // state 2 is shown; loadSuccess runs only for a non-empty list.
                if (info.list!=null && info.list.size()>0){
                    view.showView(0);
                    view.loadSuccess(info);
                }else {
                    view.showView(2);
                }

            }
        };
        HttpRequest.getInstance().getActivityOrder(page, 15).compose(RxUtil.<Response<RejectActivityOrderInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<RejectActivityOrderInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void commitActivity(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.commitError(exception);
            }
            @Override
            public void onNext(Response info) {
                // Only code 0 counts as success; any other code goes through onError, so
                // commitError gets the server message and code.
                if (info.code == 0){
                    view.commitSuccess(info.message);
                }else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        HttpRequest.getInstance().submitActivityOrderInfo(id).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
