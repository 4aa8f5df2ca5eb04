/*
 * Loads the managed-area list in one request and moves the view through numbered display states.
 * State 3 is set before the call and state 1 on error; when data arrives, state 0 or 2 is chosen
 * by whether the list has entries. The request passes through RxUtil.rxSchedulerHelper(300L) and
 * handleResult, and the subscriber is registered with addSubscribe from the RxPresenter base.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ManageAreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopAreaContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

/**
 * 店区管理Presenter
 */

public class ShopAreaPresenter extends RxPresenter<ShopAreaContract.IShopAreaView> implements ShopAreaContract.IShopAreaPresenter {
    public ShopAreaPresenter(ShopAreaContract.IShopAreaView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        view.showView(3);
        HttpSubscriber<List<ManageAreaInfo>> httpSubscriber = new HttpSubscriber<List<ManageAreaInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<ManageAreaInfo> manageAreaInfos) {
                // A null or empty list selects state 2 but still goes on to loadSuccess, so the
                // view must accept null here.
                if (manageAreaInfos != null && manageAreaInfos.size() > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                view.loadSuccess(manageAreaInfos);
            }
        };
        HttpRequest.getInstance().getManageAreaInfo()
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
