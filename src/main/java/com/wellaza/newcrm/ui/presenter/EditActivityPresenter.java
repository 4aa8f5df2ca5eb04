/*
 * Loads and updates a dealer's activity parameters for the edit screen. Two list queries return
 * OneApproalActivityInfo entries, one for uncommitted parameters and one for a single item. Two
 * detail queries return RandomInfo lists for the uncommitted and approved cases, and all four are
 * keyed by the id string the view passes in. updActivityOrder sends the edited map back and checks
 * the business code itself. Every method builds its own subscriber, maps the outcome to a paired
 * view callback and registers the subscriber with addSubscribe, so the calls are independent of
 * each other.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.OneApproalActivityInfo;
import com.wellaza.newcrm.entity.RandomInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.EditActivityContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

/**
 * 修改经销商活动参数信息P
 * 查询经销商 未提交和审批通过的 活动参数
 */

public class EditActivityPresenter extends RxPresenter<EditActivityContract.IEditActivityView> implements EditActivityContract.IEditActivityPresenter {


    public EditActivityPresenter(EditActivityContract.IEditActivityView baseView) {
        super(baseView);
    }

    @Override
    public void loadDataFromServer() {
    }

    /**
     * The id is passed straight to the request, and only a non-empty result reaches the view's
     * success callback.
     */
    @Override
    public void getOneUnCommitActivity(String id) {
        //查询经销商未提交活动参数
        HttpSubscriber<List<OneApproalActivityInfo>> httpSubscriber = new HttpSubscriber<List<OneApproalActivityInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getOneUnCommitActivityError(e);
            }

            @Override
            public void onNext(List<OneApproalActivityInfo>OneApproaledInfos) {
                // A null or empty list produces no callback at all. The view gets neither success
                // nor error and keeps its current state.
                if (OneApproaledInfos!=null&&OneApproaledInfos.size()>0)
                view.getOneUnCommitActivitySuccess(OneApproaledInfos);
            }
        };
        HttpRequest.
                getInstance()
                .getOneUnCommitActivity(id)
                .compose(RxUtil.<List<OneApproalActivityInfo>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<OneApproalActivityInfo>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getOneActivityOrder(String id) {
        //查询单品活动参数
        HttpSubscriber<List<OneApproalActivityInfo>> httpSubscriber = new HttpSubscriber<List<OneApproalActivityInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getOneActivityOrderError(e);
            }

            @Override
            public void onNext(List<OneApproalActivityInfo>OneApproaledInfos) {
                // Same guard as in getOneUnCommitActivity: nothing reaches the view unless at
                // least one entry came back.
                if (OneApproaledInfos!=null&&OneApproaledInfos.size()>0)
                view.getOneActivityOrderSuccess(OneApproaledInfos);
            }
        };
        HttpRequest.
                getInstance()
                .getOneActivityOrder(id)
                .compose(RxUtil.<List<OneApproalActivityInfo>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<OneApproalActivityInfo>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

   @Override
    public void getUnCommitActivityDetail(String id) {
        //查询未提交活动参数 详情
        HttpSubscriber<List<RandomInfo>> httpSubscriber=new HttpSubscriber<List<RandomInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getUnCommitActivityDetailError(e);
            }

            @Override
            public void onNext(List<RandomInfo> oneApproaledInfos) {
                // Unlike the other queries, the list is forwarded with no null or size check, so
                // the view must handle both cases.
                view.getUnCommitActivityDetailSuccess(oneApproaledInfos);
            }
        };
        HttpRequest.
                getInstance()
                .getUnCommitActivityDetail(id)
                .compose(RxUtil.<List<RandomInfo>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<RandomInfo>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getActivityOrderDetail(String id) {
        //查询审批通过活动参数 详情
        HttpSubscriber<List<RandomInfo>> httpSubscriber=new HttpSubscriber<List<RandomInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getActivityOrderDetailError(e);
            }

            @Override
            public void onNext(List<RandomInfo> oneApproaledInfos) {
                // Only null is filtered here. An empty list is still forwarded to
                // getActivityOrderDetailSuccess.
                if (oneApproaledInfos!=null)
                view.getActivityOrderDetailSuccess(oneApproaledInfos);
            }
        };
        HttpRequest
                .getInstance()
                .getActivityOrderDetail(id)
                .compose(RxUtil.<List<RandomInfo>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<RandomInfo>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }

    @Override
    public void updActivityOrder(Map<String, Object> info) {
        //修改未提交活动参数
                HttpSubscriber<Response> httpSubscriber=new HttpSubscriber<Response>() {
                    @Override
                    protected void onError(ApiHttpException e) {
                        view.updActivityOrderError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        // updActivityOrder returns a raw Response without handleResult. Code 0 is
                        // therefore treated as success here, and any other code is wrapped in an
                        // ApiHttpException and routed through onError.
                        if (response.code==0){
                            view.updActivityOrderSuccess();
                        }else{
                            onError(new ApiHttpException(response.message,response.code));
                            // Runs after the view has already received the error, and writes the
                            // full response to the log, not just its message.
                            LogUtil.e(response.toString());
                        }
                    }
                };
                // The info map goes to the server unchanged, so building its keys is up to the
                // caller.
                HttpRequest
                        .getInstance()
                        .updActivityOrder(info)
                        .compose(RxUtil.<Response>rxSchedulerHelper(300))
                        .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
