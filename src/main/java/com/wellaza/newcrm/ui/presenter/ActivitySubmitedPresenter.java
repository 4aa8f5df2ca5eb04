/*
 * Pages through records from getCommitActivity 15 at a time and enables or disables a single
 * record by id. page starts at 1 and grows only when a list reply arrives. reSet returns it to 1
 * and cancels the tracked load-more before loadDataFromServer or reFresh fetch the first page
 * again. The first load reports numbered view states, while refresh and load-more report to their
 * own callbacks. enableActivity and disEnableActivity receive a bare Response and treat only code
 * 0 as success, passing the server message to the view either way.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.CommitActivityInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ActivitySubmitedContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ActivitySubmitedPresenter extends RxPresenter<ActivitySubmitedContract.IActivitySubmitedFView> implements ActivitySubmitedContract.IActivitySubmitedPresenter {

    /**
     * Page the next loadMore asks for: 1 after reSet, 2 once the first page has arrived, then one
     * higher for each successful load-more.
     */
    private int page = 1;

    /**
     * Only loadMore assigns this, so reSet cancels a load-more still in flight besides resetting
     * page.
     */
    private HttpSubscriber<CommitActivityInfo> mHttpSubscriber;


    public ActivitySubmitedPresenter(ActivitySubmitedContract.IActivitySubmitedFView view) {
        super(view);
    }

    private void reSet(){
        // Resetting here keeps a reload from continuing where load-more stopped, e.g. page 4 goes
        // back to 1.
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadMore() {
        HttpSubscriber<CommitActivityInfo> httpSubscriber = new HttpSubscriber<CommitActivityInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.loadMoreError(exception);
            }
            @Override
            public void onNext(CommitActivityInfo info) {
                // Incremented only on success, so after an error loadMore asks for the same page
                // number again.
                page ++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().getCommitActivity(page, 15).compose(RxUtil.<Response<CommitActivityInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<CommitActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // The refreshed list is page 1; on success page becomes 2, and load-more continues from
        // there.
        reSet();
        HttpSubscriber<CommitActivityInfo> httpSubscriber = new HttpSubscriber<CommitActivityInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.reFreshError(exception);
            }
            @Override
            public void onNext(CommitActivityInfo info) {
                page ++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getCommitActivity(page,15).compose(RxUtil.<Response<CommitActivityInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<CommitActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }


    @Override
    public void enableActivity(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.enableActivityError(exception);
            }
            @Override
            public void onNext(Response info) {
                // A successful reply's message goes to enableActivitySuccess; a non-zero code
                // becomes an ApiHttpException and goes to enableActivityError.
                if (info.code == 0){
                    view.enableActivitySuccess(info.message);
                }else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        HttpRequest.getInstance().enableActivityOrderInfo(id).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void disEnableActivity(String id) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.disEnableActivityError(exception);
            }
            @Override
            public void onNext(Response info) {
                // Same code check as enableActivity, reporting to the disEnable callbacks.
                if (info.code == 0){
                    view.disEnableActivitySuccess(info.message);
                }else {
                    onError(new ApiHttpException(info.message, info.code));
                }
            }
        };
        HttpRequest.getInstance().disableActivityOrderInfo(id).compose(RxUtil.<Response>rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);

        HttpSubscriber<CommitActivityInfo> httpSubscriber = new HttpSubscriber<CommitActivityInfo>() {
            @Override
            protected void onError(final ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(CommitActivityInfo info) {
                // page advances before the emptiness check, so an empty first page still moves it
                // to 2 while state 2 is shown and loadSuccess is skipped.
                page ++;
                if (info.list!=null && info.list.size()>0){
                    view.showView(0);
                    view.loadSuccess(info);
                }else {
                    view.showView(2);
                }

            }
        };
        HttpRequest.getInstance().getCommitActivity(page, 15).compose(RxUtil.<Response<CommitActivityInfo>>rxSchedulerHelper(300L))
                .compose(RxUtil.<CommitActivityInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
