/*
 * Posts a message for a peer and reports the outcome to the view. commitMessage sends the peer id
 * and memo to createMessage, treats code 0 as success, and for any other code calls
 * commitMessageError with an ApiHttpException and then logs the Response. The subscriber is
 * registered with addSubscribe after subscribing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewMessageContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class NewMessagePresenter extends RxPresenter<NewMessageContract.INewMessageView> implements NewMessageContract.INewMessagePresenter {


    public NewMessagePresenter(NewMessageContract.INewMessageView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * peerId and memo go to HttpRequest.createMessage unchanged; the result arrives only through
     * commitMessageSuccess or commitMessageError.
     */
    @Override
    public void commitMessage(String peerId, String memo) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.commitMessageError(e);

            }

            @Override
            public void onNext(Response obj) {
                if (obj.code == 0) {
                    view.commitMessageSuccess();

                } else {
                    // The error reaches the view before the full Response is written to the log.
                    onError(new ApiHttpException(obj.message, obj.code));
                    LogUtil.e(obj.toString());
                }
            }
        };
        HttpRequest.getInstance().createMessage(peerId, memo)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }
}
