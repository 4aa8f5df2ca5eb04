/*
 * Pages through the user's messages fifteen at a time for the message view, with separate paths
 * for the first load, loading more and refresh, plus a call that edits a single message. The three
 * paging calls share the page field. Each success increments it, so it names the next page to ask
 * for, and reSet puts it back to 1 before a first load or refresh. The first load drives the
 * view's state through showView codes, while loadMore and reFresh report to their own view
 * callbacks.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.MessageContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class MessagePresenter extends RxPresenter<MessageContract.IMessageView> implements MessageContract.IMessagePresenter {
    /**
     * Only loadMore assigns this field, so reSet unsubscribes a load-more still in flight and
     * no other request.
     */
    private HttpSubscriber<MessageInfo> mHttpSubscriber;
    /**
     * Next page to request, starting at 1. Example: a first load sends page 1 and moves it to 2,
     * so the following loadMore asks for page 2 and leaves it at 3.
     */
    private int page = 1;

    public MessagePresenter(MessageContract.IMessageView iView) {
        super(iView);
    }

    private void reSet() {
        page = 1;
        if (mHttpSubscriber != null) {
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // The view is put in state 3 before the request. The subscriber then switches it to 1 on
        // error, 0 when the list has items, and 2 when the list is null or empty.
        view.showView(3);

        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(MessageInfo messageInfo) {
                page++;
                if (messageInfo.list != null && messageInfo.list.size() > 0) {
                    view.showView(0);
                    view.loadDataSuccess(messageInfo);
                } else {
                    view.showView(2);
                }
            }
        };
        // page is read here, after reSet, so the first load always requests page 1.
        HttpRequest.getInstance().queryAllMessagesByUserId(page, 15, 1).
                compose(RxUtil.rxSchedulerHelper(300)).compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(MessageInfo messageInfo) {
                page++;
                view.loadMoreSuccess(messageInfo);
            }
        };
        mHttpSubscriber = httpSubscriber;

        HttpRequest.getInstance().queryAllMessagesByUserId(page, 15, 1).
                compose(RxUtil.rxSchedulerHelper(300)).compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Example: after two successful pages, page is 3. A failed refresh sends page 1 and then
        // sets page back to 3, so the next loadMore still continues the old list.
        final int pageBeforeRefresh = page;
        reSet();
        // Errors during a refresh are ignored. The current list stays as it is, and the page
        // counter goes back to its value from before the refresh.
        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                page = pageBeforeRefresh;
            }

            @Override
            public void onNext(MessageInfo messageInfo) {
                page++;
                if (messageInfo != null) {
                    view.reFreshSuccess(messageInfo);
                }
            }
        };

        HttpRequest.getInstance().queryAllMessagesByUserId(page, 15, 1).
                compose(RxUtil.rxSchedulerHelper(300)).compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void editMessage(String id, int type) {
        // A nonzero code becomes an ApiHttpException carrying the server's message and code, so
        // editMessageError handles both kinds of failure. The raw response is logged after that
        // call.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.editMessageError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.editMessageSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().editMessage(id, type).
                compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
