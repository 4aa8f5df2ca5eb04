/*
 * Pages through shop locations 15 at a time. loadDataFromServer and reFresh call reSet to rewind
 * page to 1, and every successful response increments page, so the next loadMore asks for the
 * following page. All three build a subscriber, store it in mHttpSubscriber and hand it to
 * executor, which reads page when it is called. Only loadDataFromServer switches the view's
 * numbered states; the other two report through their own success and error callbacks.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ShopLocationInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopLocationContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ShopLocationPresenter extends RxPresenter<ShopLocationContract.IShopLocationView> implements ShopLocationContract.IShopLocationPresenter{
    private int page = 1;

    public ShopLocationPresenter(ShopLocationContract.IShopLocationView view) {
        super(view);
    }

    /**
     * Besides rewinding page, this calls unsubscribe on the last stored subscriber, the one whose
     * onNext increments page.
     */
    private void reSet() {
        page = 1;
        if (mHttpSubscriber!=null)
            mHttpSubscriber.unsubscribe();
    }
    private HttpSubscriber<ShopLocationInfo> mHttpSubscriber ;

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<ShopLocationInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ShopLocationInfo info) {
                // Page advances only on success: after the first load page is 2, so loadMore
                // requests page 2. If that fails, page stays 2 and a retry asks for the same page.
                page++;
                // A total above zero picks state 0 and anything else picks 2; loadSuccess receives
                // info in both cases.
                if (info.total>0){
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.loadSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }

    private void executor(HttpSubscriber<ShopLocationInfo> httpSubscriber) {
        HttpRequest.getInstance().getShopLocations(page, 15)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadMore() {
        mHttpSubscriber = new HttpSubscriber<ShopLocationInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(ShopLocationInfo info) {
                page++;
                view.loadMoreSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        mHttpSubscriber = new HttpSubscriber<ShopLocationInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(ShopLocationInfo info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }
}
