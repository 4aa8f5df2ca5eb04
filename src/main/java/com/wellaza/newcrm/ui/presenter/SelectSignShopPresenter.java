/*
 * Pages through AreaSignShop results from getAreaSignOnlineMerchSet with one page counter shared
 * by the initial load, refresh and load-more. The first two reset page to 1 before the request;
 * loadMore sends whatever page holds. Each success adds one to page, so load, loadMore, loadMore
 * requests pages 1, 2 and 3. Only loadDataFromServer moves the state indicator and checks the
 * returned list.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AreaSignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectSignShopContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SelectSignShopPresenter extends RxPresenter<SelectSignShopContract.ISelectSignShopView> implements SelectSignShopContract.ISelectSignShopPresenter {

    /**
     * Next page to request. executor reads it when building the call, and a failed request leaves
     * it unchanged for a retry.
     */
    private int page = 1;

    public SelectSignShopPresenter(SelectSignShopContract.ISelectSignShopView view) {
        super(view);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<AreaSignShop> subscriber = new HttpSubscriber<AreaSignShop>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(AreaSignShop signShop) {
                page ++;
                view.loadMoreSuccess(signShop);
            }
        };
        executor(subscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<AreaSignShop> subscriber = new HttpSubscriber<AreaSignShop>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(AreaSignShop signShop) {
                page++;
                view.reFreshSuccess(signShop);
            }
        };
        executor(subscriber);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<AreaSignShop> subscriber = new HttpSubscriber<AreaSignShop>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(AreaSignShop signShop) {
                page++;
                // The emptiness test looks at the list inside the reply. page has already advanced
                // even when that list is empty, and loadSuccess is skipped in that case.
                if(signShop.list != null && signShop.list.size()>0){
                    view.showView(0);
                    view.loadSuccess(signShop);
                }else{
                    view.showView(2);
                }
            }
        };
        executor(subscriber);
    }

    /**
     * Every request passes page together with 15. The same subscriber type serves all three
     * callers.
     */
    private void executor(HttpSubscriber<AreaSignShop> subscriber) {
        HttpRequest.getInstance().getAreaSignOnlineMerchSet(page,15).compose(RxUtil.<AreaSignShop>rxSchedulerHelper(300L)).compose(RxUtil.<AreaSignShop>handleResult()).subscribe(subscriber);
        addSubscribe(subscriber);
    }

    public void reSet(){
        page = 1;
    }
}
