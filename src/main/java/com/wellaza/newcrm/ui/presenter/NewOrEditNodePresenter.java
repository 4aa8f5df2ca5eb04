/*
 * Creates or edits a node and looks up the leaders for an area, reporting each result to the view.
 * newNode and editNode use the same pattern: the map goes to save or update, code 0 calls the
 * matching success callback, and any other code becomes an ApiHttpException for the matching error
 * callback. queryAreaLeader passes its observable through RxUtil.handleResult, and its subscriber
 * takes a List of AreaUser directly. Each method subscribes first and then hands the subscriber to
 * addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AreaUser;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewOrEditNodeContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

public class NewOrEditNodePresenter extends RxPresenter<NewOrEditNodeContract.INewOrEditNodeView> implements NewOrEditNodeContract.INewOrEditNodePresenter {
    public NewOrEditNodePresenter(NewOrEditNodeContract.INewOrEditNodeView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * Creation goes through HttpRequest.save; the only difference from editNode is the endpoint
     * and the view callbacks it uses.
     */
    @Override
    public void newNode(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.newNodeError(e);
            }

            @Override
            public void onNext(Response o) {
                if (o.code == 0) {
                    view.newNodeSuccess();
                } else onError(new ApiHttpException(o.message, o.code));
            }
        };
        HttpRequest.getInstance().save(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * Edits go through HttpRequest.update and report through editNodeSuccess or editNodeError.
     */
    @Override
    public void editNode(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.editNodeError(e);
            }

            @Override
            public void onNext(Response o) {
                if (o.code == 0) {
                    view.editNodeSuccess();
                } else onError(new ApiHttpException(o.message, o.code));
            }
        };
        HttpRequest.getInstance().update(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * The area string is sent unchanged to HttpRequest.queryAreaLeader.
     */
    @Override
    public void queryAreaLeader(String area) {
        HttpSubscriber<List<AreaUser>> httpSubscriber = new HttpSubscriber<List<AreaUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryAreaLeaderError(e);
            }

            @Override
            public void onNext(List<AreaUser> areaLeaderInfo) {
                // A null or empty list calls neither view callback, so the view hears nothing. For
                // example, an empty list leaves it waiting, while a list of two users is passed on
                // whole.
                if (areaLeaderInfo != null && areaLeaderInfo.size() > 0) {
                    view.queryAreaLeaderSuccess(areaLeaderInfo);
                }
            }
        };
        HttpRequest.getInstance().queryAreaLeader(area)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
