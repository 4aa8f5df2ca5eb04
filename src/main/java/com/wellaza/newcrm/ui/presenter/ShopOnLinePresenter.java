/*
 * Pages through online shops 15 per request via findIsOnShop, using a page counter that starts at
 * 1, is rewound by loadDataFromServer and reFresh, and is advanced by every successful response.
 * executor reads page at call time, so the expected order is one first load or refresh, then
 * loadMore calls that each fetch the next page. Numbered view states are set only by
 * loadDataFromServer.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ShopOnLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopOnLineContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ShopOnLinePresenter extends RxPresenter<ShopOnLineContract.IShopOnLineView> implements ShopOnLineContract.IShopOnLinePresenter {
    public ShopOnLinePresenter(ShopOnLineContract.IShopOnLineView iShopOnLineView) {
        super(iShopOnLineView);
    }

    private int page = 1;

    public void reSet() {
        page = 1;
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<ShopOnLineInfo> httpSubscriber = new HttpSubscriber<ShopOnLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ShopOnLineInfo shopOnLineInfos) {
                // This is incremented before the emptiness check, so an empty first response still
                // moves page to 2.
                page++;
                // A null or empty list picks state 2 and loadSuccess is skipped; otherwise state 0
                // is set and the data go to the view.
                if (shopOnLineInfos.list != null && shopOnLineInfos.list.size() > 0) {
                    view.showView(0);
                    view.loadSuccess(shopOnLineInfos);
                } else {
                    view.showView(2);
                }

            }
        };
        executor(httpSubscriber);
    }

    private void executor(HttpSubscriber<ShopOnLineInfo> httpSubscriber) {
        HttpRequest.getInstance().findIsOnShop(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<ShopOnLineInfo> httpSubscriber = new HttpSubscriber<ShopOnLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(ShopOnLineInfo shopOnLineInfos) {
                // reFresh rewound page to 1 before the request, so a successful refresh leaves it
                // at 2 and the next loadMore asks for page 2.
                page++;
                view.reFreshSuccess(shopOnLineInfos);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<ShopOnLineInfo> httpSubscriber = new HttpSubscriber<ShopOnLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(ShopOnLineInfo shopOnLineInfos) {
                // On error page stays where it was, so a repeated loadMore requests the same page.
                page++;
                view.loadMoreSuccess(shopOnLineInfos);
            }
        };
        executor(httpSubscriber);
    }
}
