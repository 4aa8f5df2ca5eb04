/*
 * Loads a paged list of unusual orders, fifteen per page, through three entry points: first load,
 * refresh and load more. Each entry point builds its own subscriber and passes it to executor,
 * which requests whatever page the shared counter holds. No subscriber is kept, so reSet only
 * rewinds the counter and cancels nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.UnusualOrder;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.UnusaulOrderContract;
import com.wellaza.newcrm.utils.RxUtil;

public class UnusualOrderePresenter extends RxPresenter<UnusaulOrderContract.IUnusaulOrderView> implements UnusaulOrderContract.IUnusaulOrderPresenter{

    public UnusualOrderePresenter(UnusaulOrderContract.IUnusaulOrderView view) {
        super(view);
    }

    /**
     * Next page to request, starting at 1. Every successful response moves it forward by one.
     */
    private int page = 1;

    public void reSet(){
        page = 1;
    }
    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<UnusualOrder> httpSubscriber = new HttpSubscriber<UnusualOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(UnusualOrder info) {
                page++;
                // A null or empty list counts as no data: the view gets state 2 and loadSuccess is
                // not called. A non-empty list gets state 0 followed by loadSuccess.
                if (info.list != null && info.list.size() > 0) {
                    view.showView(0);
                    view.loadSuccess(info);
                }else {
                    view.showView(2);
                }
            }
        };
        executor(httpSubscriber);
    }

    private void executor(HttpSubscriber<UnusualOrder> httpSubscriber) {
        HttpRequest.getInstance().queryExceptionOrderList(page,15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // Rewinding to page 1 means the refresh fetches the first page. Its onNext leaves page at
        // 2 for the following loadMore.
        reSet();
        HttpSubscriber<UnusualOrder> httpSubscriber = new HttpSubscriber<UnusualOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(UnusualOrder info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        // There is no reset here, so the request uses the current page. After a first load of page
        // 1, this asks for page 2.
        HttpSubscriber<UnusualOrder> httpSubscriber = new HttpSubscriber<UnusualOrder>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(UnusualOrder info) {
                page++;
                view.loadMoreSuccess(info);
            }
        };
        executor(httpSubscriber);
    }
}
