/*
 * Pages through closed shops 15 per request using findIsClosedShop. page starts at 1;
 * loadDataFromServer and reFresh rewind it with reSet, and each successful onNext increments it,
 * so loadMore continues from the page after the last one received. All three paths share executor,
 * which reads page when called, and only loadDataFromServer sets the numbered view states.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ShopOffLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopOffLineContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ShopOffLinePresenter extends RxPresenter<ShopOffLineContract.IShopOffLineView> implements ShopOffLineContract.IShopOffLinePresenter{
    public ShopOffLinePresenter(ShopOffLineContract.IShopOffLineView iShopOffLineView) {
        super(iShopOffLineView);
    }

    private int page = 1;

    /**
     * This is public, so callers outside the presenter can also rewind paging; it changes only
     * page.
     */
    public void reSet() {
        page = 1;
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<ShopOffLineInfo> httpSubscriber = new HttpSubscriber<ShopOffLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ShopOffLineInfo shopOnLineInfos) {
                // page advances before the list is checked, so even an empty first page moves it
                // from 1 to 2.
                page++;
                // Unlike the refresh and load-more paths, loadSuccess is called only for a
                // non-empty list; a null or empty list selects state 2 and delivers no data.
                if (shopOnLineInfos.list!=null&&shopOnLineInfos.list.size()>0){
                    view.showView(0);
                    view.loadSuccess(shopOnLineInfos);
                }else {
                    view.showView(2);
                }
            }
        };
        executor(httpSubscriber);
    }

    private void executor(HttpSubscriber<ShopOffLineInfo> httpSubscriber) {
        HttpRequest.getInstance().findIsClosedShop(page,15)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<ShopOffLineInfo> httpSubscriber = new HttpSubscriber<ShopOffLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(ShopOffLineInfo shopOnLineInfos) {
                page++;
                view.reFreshSuccess(shopOnLineInfos);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void loadMore() {
        HttpSubscriber<ShopOffLineInfo> httpSubscriber = new HttpSubscriber<ShopOffLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(ShopOffLineInfo shopOnLineInfos) {
                // A failed load-more leaves page unchanged. After pages 1 and 2 succeed page is 3,
                // and a retry after an error asks for page 3 again.
                page++;
                view.loadMoreSuccess(shopOnLineInfos);
            }
        };
        executor(httpSubscriber);
    }
}
