/*
 * Pages through the signed-shop list from getSignShopList, keeping the next page number in one
 * field that three entry points share. loadDataFromServer and reFresh reset page to 1 before
 * requesting, loadMore requests whatever page holds, and each successful reply adds one to page.
 * After the first load page is 2, so the next loadMore asks for page 2. Only the initial load
 * moves the view's state indicator; refresh and load-more report through their own callbacks.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectShopContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectShopPresenter extends RxPresenter<SelectShopContract.ISelectShopView> implements SelectShopContract.ISelectShopPresenter {

    /**
     * Next page to request. It starts at 1 and is read by executor at the moment the request is
     * built.
     */
    private int page = 1;

    public SelectShopPresenter(SelectShopContract.ISelectShopView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        view.showView(3);
        HttpSubscriber<List<SignShop>> httpSubscriber = new HttpSubscriber<List<SignShop>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<SignShop> signShopList) {
                // Incremented before the view callback, so the view runs with page already
                // advanced. On error page stays put, and a retry asks for the same page.
                page++;
                if(signShopList != null && signShopList.size()<= 0){
                    view.showView(2);
                }else{
                    view.showView(0);
                }
                view.loadSuccess(signShopList);
            }
        };
        executor(httpSubscriber);
    }

    /**
     * All three loaders share this method. page must already hold the wanted value when it runs,
     * which is why the callers reset first.
     */
    private void executor(HttpSubscriber<List<SignShop>> httpSubscriber) {
        HttpRequest.getInstance().getSignShopList(page,15).compose(RxUtil.<List<SignShop>>rxSchedulerHelper(300L)).compose(RxUtil.<List<SignShop>>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    public void reSet(){
        page = 1;
    }

    @Override
    public void loadMore() {
        HttpSubscriber<List<SignShop>> httpSubscriber = new HttpSubscriber<List<SignShop>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(List<SignShop> signShopList) {
                page++;
                view.loadMoreSuccess(signShopList);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        HttpSubscriber<List<SignShop>> httpSubscriber = new HttpSubscriber<List<SignShop>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(List<SignShop> signShopList) {
                page++;
                view.reFreshSuccess(signShopList);
            }
        };
        executor(httpSubscriber);
    }
}
