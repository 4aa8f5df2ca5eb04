/*
 * Sends new department notices to the server and reports the result to the bound view. Both submit
 * methods build the same kind of HttpSubscriber, which turns a Response with code 0 into
 * createNewNoticeSuccess and routes any other code, or an error handed to onError, to
 * createNewNoticeError. The two methods differ only in whether an image RequestBody goes with the
 * field map. Each one runs the HttpRequest observable through RxUtil.rxSchedulerHelper(300),
 * subscribes, and then passes the subscriber to addSubscribe from RxPresenter.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewDeptNoticeContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class NewDeptNoticePresenter extends RxPresenter<NewDeptNoticeContract.INewDeptNoticeView> implements NewDeptNoticeContract.INewDeptNoticePresenter {


    public NewDeptNoticePresenter(NewDeptNoticeContract.INewDeptNoticeView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }

    /**
     * Sends the notice fields together with the image body in one HttpRequest call.
     */
    @Override
    public void createNewNotice(Map<String, Object> info, RequestBody imgs) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.createNewNoticeError(e);
            }

            @Override
            public void onNext(Response obj) {
                // A nonzero code is wrapped in an ApiHttpException that carries the server's
                // message and code. That exception is passed straight to this subscriber's own
                // onError, so the view gets it through createNewNoticeError just as it would a
                // request failure; for example, code 3 yields an exception holding code 3.
                if (obj.code == 0) {
                    view.createNewNoticeSuccess();
                } else onError(new ApiHttpException(obj.message, obj.code));
            }
        };
        HttpRequest.getInstance().createNewNotice(info, imgs)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        // Registered only after subscribe has started the request.
        addSubscribe(httpSubscriber);
    }

    /**
     * Same flow as createNewNotice, but only the field map is sent, through
     * HttpRequest.createNewNotice1.
     */
    @Override
    public void createNewNotice1(Map<String, Object> info) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.createNewNoticeError(e);
            }

            @Override
            public void onNext(Response obj) {
                if (obj.code == 0) {
                    view.createNewNoticeSuccess();
                } else onError(new ApiHttpException(obj.message, obj.code));
            }
        };
        HttpRequest.getInstance().createNewNotice1(info)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
