/*
 * Pages through VisitShop results from getVisitShopInfo with a page counter shared by the initial
 * load, refresh and load-more. The first two call reSet before requesting, and loadMore requests
 * the current page and becomes the tracked subscriber. Each success adds one to page, so a load
 * followed by a loadMore fetches pages 1 and 2 and leaves page at 3. Only the initial load moves
 * the state indicator.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.VisitShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectVisitShopContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SelectVisitShopPresenter extends RxPresenter<SelectVisitShopContract.ISelectVisitShopView> implements SelectVisitShopContract.ISelectVisitShopPresenter {

    /**
     * Next page to request, read by executor when the call is built. Only successful replies move
     * it forward.
     */
    private int page = 1;
    /**
     * Holds the subscriber of the latest initial load or load more, so reSet can unsubscribe it.
     */
    private HttpSubscriber<VisitShop> mHttpSubscriber;

    public SelectVisitShopPresenter(SelectVisitShopContract.ISelectVisitShopView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        // reSet runs before mHttpSubscriber is replaced below, so it cancels the previously
        // tracked request, not the one about to start.
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<VisitShop>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(VisitShop signShopList) {
                page++;
                // State 2 is shown only when the list in the reply has size zero. The view
                // receives the reply through loadSuccess in both branches.
                if(signShopList != null && signShopList.list.size()<=0){
                    view.showView(2);
                }else{
                    view.showView(0);
                }
                view.loadSuccess(signShopList);
            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<VisitShop> httpSubscriber) {
        HttpRequest.getInstance().getVisitShopInfo(page,15).compose(RxUtil.<VisitShop>rxSchedulerHelper(300L)).compose(RxUtil.<VisitShop>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    public void reSet(){
        page = 1;
        // Unsubscribing drops a pending initial load or load more, so its late reply cannot
        // advance page after the reset. Subscribers from refresh are not tracked here.
        if(mHttpSubscriber != null)mHttpSubscriber.unsubscribe();
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<VisitShop> httpSubscriber = new HttpSubscriber<VisitShop>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(VisitShop signShopList) {
                page++;
                view.reFreshSuccess(signShopList);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<VisitShop> httpSubscriber = new HttpSubscriber<VisitShop>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(VisitShop signShopList) {
                page++;
                view.loadMoreSuccess(signShopList);
            }
        };
        // Assigned before executor, so a refresh issued while this request is pending can cancel
        // it through reSet.
        mHttpSubscriber = httpSubscriber;
        executor(httpSubscriber);
    }
}
