/*
 * Searches shops by id or name and hands the resulting list to the view. searchMessage first
 * switches the view to state 3. It then subscribes a one-shot subscriber to the
 * searchshopbyidorname request through the RxUtil transformers and registers it with the presenter
 * base.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SearchShopContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SearchShopPresenter extends RxPresenter<SearchShopContract.ISearchShopView> implements SearchShopContract.ISearchShopPresenter {

    public SearchShopPresenter(SearchShopContract.ISearchShopView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void searchMessage(String shopName) {
        view.showView(3);
        HttpSubscriber<List<SignShop>> mHttpSubscriber = new HttpSubscriber<List<SignShop>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<SignShop> info) {

                // A null or empty list shows state 2 and a non-empty one shows state 0. Either way
                // searchMessageSuccess is called afterwards, so the view also receives null or
                // empty lists.
                if (info != null && info.size() > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.searchMessageSuccess(info);
            }
        };
        HttpRequest.getInstance().
                searchshopbyidorname(shopName).
                compose(RxUtil.<List<SignShop>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<SignShop>>handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }


}
