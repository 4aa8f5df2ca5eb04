/*
 * Lists the user's messages from queryAllMessagesByUserId one page at a time, and edits messages
 * through editMessage. The three loaders share the page counter: loadDataFromServer and reFresh
 * call reSet to go back to page 1, loadMore sends the current page, and each success adds one. A
 * load followed by a loadMore therefore requests pages 1 and 2. editMessage works apart from
 * paging and reports the server's own result code.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SendContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class SendPresenter extends RxPresenter<SendContract.ISendView> implements SendContract.ISendPresenter {
    /**
     * Next page to request. Each loader builds its call inline with page, 15 and 1, so page must
     * already hold the wanted value when the call is made.
     */
    private int page = 1;
    /**
     * Only loadMore assigns this field, so the unsubscribe in reSet acts on a load-more still in
     * flight.
     */
    private HttpSubscriber<MessageInfo> mHttpSubscriber;

    public SendPresenter(SendContract.ISendView view) {
        super(view);
    }

    /**
     * The initial load and refresh call this first. When nothing is tracked yet, it only resets
     * page.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) mHttpSubscriber.unsubscribe();
    }

    @Override
    public void editMessage(String msgIds, int type) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.editMessageError(exception);
            }

            @Override
            public void onNext(Response response) {
                // handleResult is not composed for this request, so the raw Response arrives here.
                // A nonzero code is turned into an ApiHttpException and sent down the same error
                // path as a failed request.
                if (response.code == 0) {
                    view.editMessageSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    // This log runs after the view has already been told about the error.
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().editMessage(msgIds, type).compose(RxUtil.<Response>rxSchedulerHelper(300L)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(MessageInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        HttpRequest.getInstance().queryAllMessagesByUserId(page, 15, 1).compose(RxUtil.<MessageInfo>rxSchedulerHelper(300L)).compose(RxUtil.<MessageInfo>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(MessageInfo info) {
                page++;
                view.loadMoreSuccess(info);
            }
        };
        // Tracked before subscribing, so a refresh or initial load started while this request is
        // pending cancels it.
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().queryAllMessagesByUserId(page, 15, 1).compose(RxUtil.<MessageInfo>rxSchedulerHelper(300L)).compose(RxUtil.<MessageInfo>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(MessageInfo info) {
                page++;
                // An empty or null list in the reply shows state 2 without calling
                // loadDataSuccess, even though page has already moved on.
                if (info.list != null && info.list.size() > 0) {
                    view.showView(0);
                    view.loadDataSuccess(info);
                } else {
                    view.showView(2);
                }
            }
        };
        HttpRequest.getInstance().queryAllMessagesByUserId(page, 15, 1).compose(RxUtil.<MessageInfo>rxSchedulerHelper(300L)).compose(RxUtil.<MessageInfo>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
