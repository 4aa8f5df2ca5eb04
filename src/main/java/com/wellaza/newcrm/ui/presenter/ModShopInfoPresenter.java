/*
 * Loads a shop's remittance details for the edit screen, fetches province and city lists through
 * DBHelper, and saves the edited form to the server. loadData stores the shop id in a field, and
 * the private executor reads that field for every details request. loadDataFromServer therefore
 * repeats the fetch for whichever shop loadData last set. The province and city lookups answer
 * through DBHelper callbacks rather than the HTTP subscriber path.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.db.DBHelper;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.ShopRemitInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ModShopInfoContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

public class ModShopInfoPresenter extends RxPresenter<ModShopInfoContract.IModShopInfoView> implements ModShopInfoContract.IModShopInfoPresenter {

    /**
     * Shop whose details executor requests; it stays 0 until loadData sets it.
     */
    private int shopId;

    public ModShopInfoPresenter(ModShopInfoContract.IModShopInfoView iView) {
        super(iView);
    }

    @Override
    public void loadDataFromServer() {
        // Unlike loadData, this path does not set state 3 first. The view stays as it was until
        // the result sets state 0 or 1.
        HttpSubscriber<ShopRemitInfo> httpSubscriber = new HttpSubscriber<ShopRemitInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ShopRemitInfo shopRemitInfo) {
                view.showView(0);
                view.loadDataSuccess(shopRemitInfo);
            }
        };
        executor(httpSubscriber);
    }

    @Override
    public void getProvince() {
        // A new DBHelper is built for each call, and the view gets the list or the error through
        // the matching callback.
        new DBHelper().getProvince(new DBHelper.DbCallback<ProvinceInfo>() {
            @Override
            public void success(List<ProvinceInfo> list) {
                view.getProvinceSuccess(list);
            }

            @Override
            public void error(Throwable e) {
                view.getProvinceError(e);
            }
        });
    }

    @Override
    public void getCity(String id) {
        new DBHelper().getCity(new DBHelper.DbCallback<CityInfo>() {
            @Override
            public void success(List<CityInfo> list) {
                view.getCitySuccess(list);
            }

            @Override
            public void error(Throwable e) {
                view.getCityError(e);
            }
        }, id);
    }

    @Override
    public void saveInfo(Map<String, Object> params) {
        // Code 0 passes the server's message to saveSuccess. Any other code becomes an
        // ApiHttpException, so saveError covers both kinds of failure.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.saveError(e);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    view.saveSuccess(response.message);
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance().updateWorkOrder(params).compose(RxUtil.rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void loadData(int shopId) {
        // Stored before executor runs, since executor reads the field rather than taking a
        // parameter.
        this.shopId = shopId;
        view.showView(3);
        HttpSubscriber<ShopRemitInfo> httpSubscriber = new HttpSubscriber<ShopRemitInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(ShopRemitInfo shopRemitInfo) {
                view.showView(0);
                view.loadDataSuccess(shopRemitInfo);
            }
        };
        executor(httpSubscriber);
    }

    private void executor(HttpSubscriber<ShopRemitInfo> httpSubscriber) {
        // Details results pass through handleResult, while the save request's raw Response is
        // checked by code inside saveInfo.
        HttpRequest.getInstance().getShopRemitInfo(shopId).compose(RxUtil.rxSchedulerHelper(300)).compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
