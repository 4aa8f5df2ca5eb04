/*
 * Loads an approval's details and its pending and ordered activity lists, and sends approve or
 * reject decisions. Each result goes to a matching success or failure callback on the view. Read
 * requests pass through RxUtil.rxSchedulerHelper(300) and RxUtil.handleResult() and deliver
 * payload objects. The two decision requests skip handleResult: they receive the raw Response and
 * check its code themselves, turning a non-zero code into an ApiHttpException through the same
 * subscriber's onError.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.OneApproaledContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class OneApproaledPresenter extends RxPresenter<OneApproaledContract.IOneApproaledView> implements OneApproaledContract.IOneApproaledPresenter {

    public OneApproaledPresenter(OneApproaledContract.IOneApproaledView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * Fetches a single approval record by id and bill type and forwards it to the view without
     * checking it.
     */
    @Override
    public void inqueryOneApproaled(String id, int billtype) {
        HttpSubscriber<OneApproalActivityInfo> httpSubscriber = new HttpSubscriber<OneApproalActivityInfo>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.inqueryOneApproaledFailed(ex);
            }

            @Override
            public void onNext(OneApproalActivityInfo oneApproalActivityInfo) {
                view.inqueryOneApproaledSucccess(oneApproalActivityInfo);
            }
        };
        HttpRequest.getInstance().getOneApproalActivity(id, billtype)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Fetches a RandomInfo list for the given id and forwards whatever arrives to the success
     * callback, including an empty list.
     */
    @Override
    public void getUnCommitActivityDetail(String id) {
        HttpSubscriber<List<RandomInfo>> httpSubscriber = new HttpSubscriber<List<RandomInfo>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.getUnCommitActivityDetailError(ex);
            }

            @Override
            public void onNext(List<RandomInfo> oneApproaledInfo) {
                view.getUnCommitActivityDetailSuccess(oneApproaledInfo);
            }
        };
        HttpRequest.getInstance().getUnCommitActivityDetail(id)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Same shape as getUnCommitActivityDetail, but against the activity-order request, with its
     * own view callbacks.
     */
    @Override
    public void getActivityOrderDetail(String id) {
        HttpSubscriber<List<RandomInfo>> httpSubscriber = new HttpSubscriber<List<RandomInfo>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.getActivityOrderDetailError(ex);
            }

            @Override
            public void onNext(List<RandomInfo> oneApproaledInfo) {
                view.getActivityOrderDetailSuccess(oneApproaledInfo);
            }
        };
        HttpRequest.getInstance().getActivityOrderDetail(id)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getOneUnCommitActivity(String charge) {
        HttpSubscriber<List<OneApproalActivityInfo>> httpSubscriber = new HttpSubscriber<List<OneApproalActivityInfo>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.getOneUnCommitActivityError(ex);
            }

            // Only a non-null, non-empty list reaches the view. An empty or null list produces no
            // callback at all, neither success nor error.
            @Override
            public void onNext(List<OneApproalActivityInfo> oneApproaledInfo) {
                if (oneApproaledInfo != null && oneApproaledInfo.size() > 0) {
                    view.getOneUnCommitActivitySuccess(oneApproaledInfo);
                }
            }
        };
        HttpRequest.getInstance().getOneUnCommitActivity(charge)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getOneActivityOrder(String id) {
        HttpSubscriber<List<OneApproalActivityInfo>> httpSubscriber = new HttpSubscriber<List<OneApproalActivityInfo>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.getOneActivityOrderError(ex);
            }

            // Same filter as getOneUnCommitActivity: empty or null results are dropped without any
            // view callback.
            @Override
            public void onNext(List<OneApproalActivityInfo> oneApproaledInfo) {
                if (oneApproaledInfo != null && oneApproaledInfo.size() > 0) {
                    view.getOneActivityOrderSuccess(oneApproaledInfo);
                }
            }
        };
        HttpRequest.getInstance().getOneActivityOrder(id)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * The four arguments go to the server unchanged, and the reply is checked by its code rather
     * than by handleResult.
     */
    @Override
    public void agreeApproaledActivity(String id, int billtype, int billstatus, int status) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.agreeApproaledFailed(ex);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 means accepted. For example, a response with code 5 becomes an
                // ApiHttpException carrying its message and code 5. That exception goes to
                // agreeApproaledFailed, and the response is logged afterwards.
                if (response.code == 0) {
                    view.agreeApproaledSuccess();
                } else {
                    // Calling onError directly keeps server-side refusals and transport failures
                    // on the same view callback.
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };

        HttpRequest.getInstance().agreeOneApproalActivity(id, billtype, billstatus, status)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Works like agreeApproaledActivity, except that a memo is sent along with the rejection.
     */
    @Override
    public void rejectApproaledActivity(String id, int billtype, int billstatus, int status, String memo) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.rejectApproaledActivityFailed(ex);
            }

            @Override
            public void onNext(Response response) {
                // Non-zero codes are handled as in the approve path but are reported to
                // rejectApproaledActivityFailed.
                if (response.code == 0) {
                    view.rejectApproaledActivitySuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().rejectOneApproalActivity(id, billtype, billstatus, status, memo)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

}
