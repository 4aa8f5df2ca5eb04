/*
 * Shows the user's messages in pages of 15 and lets the view edit messages by id.
 * loadDataFromServer and reFresh restart at page 1 through reSet, and loadMore fetches the current
 * page; each success advances page by one. All three list calls send the same fixed third
 * argument, 2, to queryAllMessagesByUserId. editMessage works on its own: it skips handleResult
 * and judges the reply by Response.code. Each subscriber is registered with addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.MessageInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.InboxContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

public class InboxPresenter extends RxPresenter<InboxContract.IInboxView> implements InboxContract.IInboxPresenter {
    /**
     * Next page to request; e.g. after the initial load of page 1 it is 2, and a following
     * loadMore asks for page 2.
     */
    private int page = 1;
    private HttpSubscriber<MessageInfo> mHttpSubscriber;
    public InboxPresenter(InboxContract.IInboxView view) {
        super(view);
    }

    private void reSet(){
        page = 1;
        if(mHttpSubscriber!=null){
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {
        // Only loadMore assigns mHttpSubscriber, so reSet resets page and cancels a load-more
        // still in flight.
        reSet();
        // State 3 is shown before the request, and an error later switches to 1.
        view.showView(3);
        HttpSubscriber<MessageInfo> httpSubscriber = new HttpSubscriber<MessageInfo>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(MessageInfo info) {
                page++;
                // Emptiness is judged by info.list, not by a total. A non-empty list shows 0 and
                // is delivered, while a null or empty one shows 2 and loadDataSuccess is not
                // called, even though page has already been advanced.
                if(info.list!=null && info.list.size()>0){
                    view.showView(0);
                    view.loadDataSuccess(info);
                }else {
                    view.showView(2);
                }

            }
        };
        HttpRequest.getInstance().queryAllMessagesByUserId(page,15,2)
                .compose(RxUtil.<MessageInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<MessageInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber); //管理 httpSubscriber
    }

    @Override
    public void editMessage(String ids, int type) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.editMessageError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 is success; any other code goes to onError with the server's message and
                // code, and the full response is logged after the view has been told.
                if(response.code==0){
                    view.editMessageSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                    LogUtil.e(response.toString());
                }

            }
        };
        HttpRequest.getInstance().editMessage(ids,type)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Restarts the same way as loadDataFromServer, but results go to reFreshSuccess and
        // reFreshError with no showView change.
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
        HttpRequest.getInstance().queryAllMessagesByUserId(page,15,2)
                .compose(RxUtil.<MessageInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<MessageInfo>handleResult())
                .subscribe(httpSubscriber);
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
        // Stored before subscribing, so this is the instance the next reSet will unsubscribe; each
        // new loadMore replaces the previous reference.
        mHttpSubscriber = httpSubscriber;
        HttpRequest.getInstance().queryAllMessagesByUserId(page,15,2)
                .compose(RxUtil.<MessageInfo>rxSchedulerHelper(300))
                .compose(RxUtil.<MessageInfo>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
