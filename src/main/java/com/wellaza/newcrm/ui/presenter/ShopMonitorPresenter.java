/*
 * Fetches two counts for a monitoring screen. findIsOnShop and findIsClosedShop each request page
 * 1 with size 15 from their own endpoint and pass only the total to the view. Each call builds its
 * own subscriber and registers it with addSubscribe, and the two requests share no state.
 * loadDataFromServer has an empty body.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ShopOffLineInfo;
import com.wellaza.newcrm.entity.ShopOnLineInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopMonitorContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ShopMonitorPresenter extends RxPresenter<ShopMonitorContract.IShopMonitorView> implements ShopMonitorContract.IShopMonitorPresenter {
    public ShopMonitorPresenter(ShopMonitorContract.IShopMonitorView iShopMonitorView) {
        super(iShopMonitorView);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * Fetches only the first page of 15 and reports the server's total.
     */
    @Override
    public void findIsOnShop() {
        HttpSubscriber<ShopOnLineInfo> httpSubscriber = new HttpSubscriber<ShopOnLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.findIsOnShopError(e);
            }

            @Override
            public void onNext(ShopOnLineInfo shopOnLineInfos) {
                // A null or empty list sends nothing to the view, neither success nor error, so a
                // zero total is never reported. A first page of 15 with total 42 yields
                // findIsOnShopSuccess(42).
                if (shopOnLineInfos.list!=null&&shopOnLineInfos.list.size()>0){
                    view.findIsOnShopSuccess(shopOnLineInfos.total);
                }

            }
        };
        HttpRequest.getInstance().findIsOnShop(1,15)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void findIsClosedShop() {
        HttpSubscriber<ShopOffLineInfo> httpSubscriber = new HttpSubscriber<ShopOffLineInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.findIsClosedShopError(e);
            }

            @Override
            public void onNext(ShopOffLineInfo shopOffLineInfo) {
                // The same rule as the online count applies: only a non-empty list reports total,
                // so a server total of 0 leaves the view without any callback.
                if (shopOffLineInfo.list!=null&&shopOffLineInfo.list.size()>0){
                    view.findIsClosedShopSuccess(shopOffLineInfo.total);
                }
            }
        };
        HttpRequest.getInstance().findIsClosedShop(1,15)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
