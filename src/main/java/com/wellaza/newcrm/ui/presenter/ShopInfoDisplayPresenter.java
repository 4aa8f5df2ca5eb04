/*
 * Searches shop details by area id and a condition string. showView(3) is set before the request
 * and 1 on error; a result picks 0 when it has entries and 2 otherwise, and queryShopInfoSuccess
 * then receives the list. loadDataFromServer has an empty body, so queryShopInfo is the only
 * method that fetches.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ShopInfoDetails;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopInfoDisplayContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class ShopInfoDisplayPresenter extends RxPresenter<ShopInfoDisplayContract.IShopInfoQueryView> implements ShopInfoDisplayContract.IShopInfoQueryPresenter{
    public ShopInfoDisplayPresenter(ShopInfoDisplayContract.IShopInfoQueryView iShopInfoQueryView) {
        super(iShopInfoQueryView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryShopInfo(String areaId, String condition) {
        view.showView(3);
        HttpSubscriber<List<ShopInfoDetails>> httpSubscriber = new HttpSubscriber<List<ShopInfoDetails>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<ShopInfoDetails> info) {
                if (info != null && info.size() > 0) {
                    view.showView(0);
                } else {
                    view.showView(2);
                }
                // The list reaches the view even when state 2 was chosen, so this callback can be
                // given null.
                view.queryShopInfoSuccess(info);
            }
        };
        // areaId and condition are forwarded unchanged to searchShopInfoByCondition; nothing here
        // checks them for null or empty.
        HttpRequest.getInstance().searchShopInfoByCondition(areaId,condition)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }
}
