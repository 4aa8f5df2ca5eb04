/*
 * Backs the approval-order list screen, paging through orders 15 at a time, and sends reject and
 * agree decisions for a single shop. loadDataFromServer and reFresh reset page to 1 before their
 * request, loadMore asks for the current page, and each successful list reply increments page, so
 * all three share it as the paging cursor. Only loadDataFromServer moves the view between loading,
 * error, content and empty states; reFresh and loadMore report through their own success and error
 * callbacks. getListNum loads the operator list separately and never touches page.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ApproalOrderInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproaledOrderContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class ApproaledOrderPresenter extends RxPresenter<ApproaledOrderContract.IApproaledOrderView>
        implements ApproaledOrderContract.IApproaledOrderPresenter {

    /**
     * Page to ask for next. Example: loadDataFromServer requests 1 and leaves 2, loadMore requests
     * 2 and leaves 3, reFresh starts again at 1 and leaves 2; a failure anywhere leaves page where
     * it was.
     */
    private int page = 1;
    /**
     * Only loadMore assigns this, so reSet's unsubscribe cancels a load-more in flight and
     * other earlier requests can still deliver.
     */
    private HttpSubscriber<ApproalOrderInfo> mHttpSubscriber;

    public ApproaledOrderPresenter(ApproaledOrderContract.IApproaledOrderView view) {
        super(view);
    }

    /**
     * Resetting page is not enough alone: a load-more still in flight would otherwise run page++
     * after the reset and push the next load-more one page too far.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void getListNum() {
        HttpSubscriber<List<TaskUser>> httpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.getListNumError(exception);
            }


            @Override
            public void onNext(List<TaskUser> info) {
                view.getListNumSuccess(info);
            }
        };
        HttpRequest.getInstance().queryOperatorList()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<List<TaskUser>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        // Must run before the request is built, since the request reads page at that moment.
        reSet();
        // view states: 3 loading, 1 error, 0 content, 2 empty
        view.showView(3);
        HttpSubscriber<ApproalOrderInfo> httpSubscriber = new HttpSubscriber<ApproalOrderInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }


            @Override
            public void onNext(ApproalOrderInfo info) {
                // Incremented before the view callback, so a load-more started from loadSuccess
                // already targets the next page.
                page++;
                // A null or empty list selects the empty state, but loadSuccess still receives the
                // reply either way.
                if (info.list != null && info.list.size() > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        HttpRequest.getInstance().getApproalOrder(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<ApproalOrderInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<ApproalOrderInfo> httpSubscriber = new HttpSubscriber<ApproalOrderInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }


            @Override
            public void onNext(ApproalOrderInfo info) {
                page++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().getApproalOrder(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<ApproalOrderInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<ApproalOrderInfo> httpSubscriber = new HttpSubscriber<ApproalOrderInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }


            @Override
            public void onNext(ApproalOrderInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().getApproalOrder(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<ApproalOrderInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void rejectOrder(String shopid, int workOrderStatus) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.rejectOrderError(exception);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.rejectOrderSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().rejectApproalOrder(shopid, workOrderStatus)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void agreeOrder(String shopid, int workOrderStatus, String appointUserId) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.agreeOrderError(exception);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.agreeOrderSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().agreeApproalOrder(shopid, workOrderStatus, appointUserId)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
