/*
 * Drives the approved draw-order list screen and its approve action through requests made on
 * HttpRequest's shared instance. loadDataFromServer and reFresh both put page back to 1 before
 * requesting. loadMore requests whatever page is current, and every successful list reply moves
 * page forward by one, so the three calls share page as their cursor. getListNum fetches the
 * operator list for the view, and agreeOrder posts an approval and checks its result code itself.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.DrawOrder;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ApproaledDrawOrderContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class ApproaledDrawOrderPresenter extends RxPresenter<ApproaledDrawOrderContract.IApproaledDrawOrderView>
        implements ApproaledDrawOrderContract.IApproaledDrawOrderPresenter {

    /**
     * Next page to request, counted from 1 with 15 rows each. Example: the first load asks for
     * page 1 and leaves 2; a load-more asks for 2 and leaves 3; a failed load-more leaves page
     * unchanged, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Only loadMore assigns this, so reSet cancels a load-more already in flight and no other
     * request.
     */
    private HttpSubscriber<DrawOrder> mHttpSubscriber;

    public ApproaledDrawOrderPresenter(ApproaledDrawOrderContract.IApproaledDrawOrderView view) {
        super(view);
    }

    /**
     * Without the unsubscribe, a late load-more reply would still run page++ after this reset, and
     * the next load-more would skip a page.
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
        // Resetting first is what makes this request go out with page 1.
        reSet();
        // view states: 3 loading, 1 error, 0 content, 2 empty
        view.showView(3);
        HttpSubscriber<DrawOrder> httpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }


            @Override
            public void onNext(DrawOrder info) {
                // Incremented before the view is told, so a load-more started from inside
                // loadSuccess already asks for the next page.
                page++;
                // A null or empty list selects the empty state, yet loadSuccess is still called
                // with the reply.
                if (info.list != null && info.list.size() > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        HttpRequest.getInstance().queryapproveorder(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<DrawOrder>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<DrawOrder> httpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }


            @Override
            public void onNext(DrawOrder info) {
                page++;
                view.loadMoreSuccess(info);
            }
        };
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().queryapproveorder(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<DrawOrder>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<DrawOrder> httpSubscriber = new HttpSubscriber<DrawOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }


            @Override
            public void onNext(DrawOrder info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().queryapproveorder(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.<DrawOrder>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void agreeOrder(String operatorid, String orderid) {
        // This chain has no handleResult step and its subscriber takes a raw Response, so onNext
        // checks code itself. Any non-zero code becomes an ApiHttpException with the server
        // message and code and goes through this subscriber's own onError, so the view gets
        // agreeOrderError for both request failures and refused approvals. The failing response is
        // also logged.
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
        HttpRequest.getInstance().approveorder(operatorid, orderid)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
