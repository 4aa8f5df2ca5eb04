/*
 * Drives the area tree screen: two queries fetch area lists, one for the current user and one
 * below a given code, and three commands delete a node or merge areas. The queries go through
 * handleResult and forward only non-empty lists to the view, so a null or empty result produces
 * neither a success nor an error callback. The commands skip handleResult and inspect
 * Response.code themselves: 0 counts as success, and any other code becomes an ApiHttpException
 * passed to the same onError the network path uses. Every subscriber is registered with
 * addSubscribe, and the calls do not depend on one another.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.FunctionalAreaContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class FunctionalAreaPresenter extends RxPresenter<FunctionalAreaContract.IFunctionalAreaView> implements FunctionalAreaContract.IFunctionalAreaPresenter {
    public FunctionalAreaPresenter(FunctionalAreaContract.IFunctionalAreaView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryAreaTreeByUserId() {
        HttpSubscriber<List<AreaInfo>> httpSubscriber = new HttpSubscriber<List<AreaInfo>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryAreaTreeByUserIdError(exception);
            }

            @Override
            public void onNext(List<AreaInfo> info) {
                // Null or empty lists are dropped silently, and the view gets no callback at all
                // for them.
                if(info!=null && info.size()>0){
                    view.queryAreaTreeByUserIdSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().queryAreaTreeByUserId()
                .compose(RxUtil.<List<AreaInfo>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<AreaInfo>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void queryAreaTree(String code) {
        HttpSubscriber<List<AreaInfo>> httpSubscriber = new HttpSubscriber<List<AreaInfo>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryAreaTreeError(exception);
            }

            @Override
            public void onNext(List<AreaInfo> info) {
                // Same filter as in queryAreaTreeByUserId: an empty subtree for code triggers no
                // view callback.
                if( info!=null && info.size()>0){
                    view.queryAreaTreeSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().queryAreaTreeByCode(code)
                .compose(RxUtil.<List<AreaInfo>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<AreaInfo>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void deleteNode(String code) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.deleteNodeError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 means success; any other code is passed into onError with the server's
                // message and code, so deleteNodeError receives server rejections and network
                // failures alike.
                if(response.code==0){
                    view.deleteNodeSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                }

            }
        };
        // Unlike the queries, this has no handleResult step, which is why onNext checks
        // response.code itself.
        HttpRequest.getInstance().delete(code)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void mergeDistract(String orginBusinessAreadId, String targetBusinessAreadId) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.mergeDistractError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Same code check as deleteNode, with failures reported through
                // mergeDistractError.
                if(response.code==0){
                    view.mergeDistractSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));

                }
            }
        };
        // The arguments pass through in the order received, origin id first and then target id.
        HttpRequest.getInstance().filterBusinessAreaCode(orginBusinessAreadId,targetBusinessAreadId)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void mergeArea(String orginStreetId, String targetStreetId) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.mergeAreaError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Same code check as deleteNode; a nonzero code reaches the view through
                // mergeAreaError.
                if(response.code==0){
                    view.mergeAreaSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                }

            }
        };
        // The street ids go to updateBusinessArea unchanged, origin first and then target.
        HttpRequest.getInstance().updateBusinessArea(orginStreetId,targetStreetId)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
