/*
 * Fetches the first page of signed shops and tells the view only whether any came back; the list
 * itself is not handed on. A failed request shows view state 1.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.OnLineContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class OnLinePresenter extends RxPresenter<OnLineContract.IOnLineView> implements OnLineContract.IOnLinePresenter {

    public OnLinePresenter(OnLineContract.IOnLineView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        HttpSubscriber<List<SignShop>> httpSubscriber = new HttpSubscriber<List<SignShop>>() {
            @Override
            protected void onError(ApiHttpException ex) {
                view.showView(1);
            }

            @Override
            public void onNext(List<SignShop> signShopList) {
                // Only a non-null empty list counts as no shops. A null list takes the else branch
                // and is reported as success, just like a non-empty one.
                if (signShopList != null && signShopList.size() <= 0) {
                    view.loadShopInfoNull();
                } else {
                    view.loadShopInfoSuccess();
                }
            }
        };
        // Page 1 with 15 items is fixed here, and no paging state is kept between calls.
        HttpRequest.getInstance().getSignShopList(1, 15)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadShopInfo() {

    }
}
