/*
 * Fetches the area tree under a given code and hands it to the view, without any state indicator,
 * unlike the sibling selection presenters. Errors go to queryAreaTreeError, and loadDataFromServer
 * does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.AreaInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectShopAreaContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectShopAreaPresenter extends RxPresenter<SelectShopAreaContract.ISelectShopAreaView> implements SelectShopAreaContract.ISelectShopAreaPresenter {

    public SelectShopAreaPresenter(SelectShopAreaContract.ISelectShopAreaView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryAreaTree(String code) {
        HttpSubscriber<List<AreaInfo>> httpSubscriber = new HttpSubscriber<List<AreaInfo>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryAreaTreeError(exception);
            }

            @Override
            public void onNext(List<AreaInfo> info) {
                // An empty or null reply triggers no callback at all, so the view hears neither
                // success nor error and keeps whatever it showed before.
                if(info != null && info.size() > 0){
                    view.queryAreaTreeSuccess(info);
                }
            }
        };
        // The code is passed through unchanged, and the subscriber is registered with the base
        // presenter after it has been subscribed.
        HttpRequest.getInstance().queryAreaTreeByCode(code).compose(RxUtil.<List<AreaInfo>>rxSchedulerHelper(300L)).compose(RxUtil.<List<AreaInfo>>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
