/*
 * Backs the shop signing screen. commit and regUser send a field map to the server through
 * RxUtil.rxSchedulerHelper(300L) and register their subscriber with addSubscribe. getProvince and
 * getCity read region lists through a new DBHelper each time and hand the result or error straight
 * to the view. loadDataFromServer has an empty body.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.db.DBHelper;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ShopSignContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

public class ShopSignPresenter extends RxPresenter<ShopSignContract.IShopSignView> implements ShopSignContract.IShopSignPresenter {
    public ShopSignPresenter(ShopSignContract.IShopSignView iShopSignView) {
        super(iShopSignView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void commit(Map<String,Object> info) {
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.commitError(e);
            }

            @Override
            public void onNext(String shopId) {
                view.commitSuccess(shopId);
            }
        };

        // handleResult is given an explicit String type, so the payload reaches onNext as the shop
        // id string that is passed to commitSuccess.
        HttpRequest.getInstance().commitSignShopInfo(info)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.<String>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void commitOrder() {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {

            }

            @Override
            public void onNext(Response info) {

            }
        };
    }

    @Override
    public void getProvince() {
        // Each call builds a fresh DBHelper. Results come back through DbCallback success or error
        // rather than an Rx subscriber, so nothing is registered with addSubscribe.
        new DBHelper().getProvince(new DBHelper.DbCallback<ProvinceInfo>() {
            @Override
            public void success(List<ProvinceInfo> data) {
                view.getProvinceSuccess(data);
            }

            @Override
            public void error(Throwable e) {
                view.getProvinceError(e);
            }
        });
    }

    @Override
    public void getCity(String pro_id) {
        // The callback comes first and the province id second; pro_id is passed through unchanged.
        new DBHelper().getCity(new DBHelper.DbCallback<CityInfo>() {
            @Override
            public void success(List<CityInfo> data) {
                view.getCitySuccess(data);
            }

            @Override
            public void error(Throwable e) {
                view.getCityError(e);
            }
        }, pro_id);
    }

    @Override
    public void regUser(Map<String, Object> info) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.regUserError(e);
            }

            @Override
            public void onNext(Response response) {
                // A non-zero code goes to regUserError with its message, and regUserSuccess is not
                // called.
                if (response.code!= 0){
                    view.regUserError(new ApiHttpException(response.message, response.code));
                    return;
                }
                // data is cast to String, so a successful response with code zero must carry a
                // string payload or the cast throws ClassCastException.
                view.regUserSuccess((String) response.data);
            }
        };
        // No handleResult step is composed here, so onNext receives the whole Response and
        // inspects its code itself.
        HttpRequest.getInstance().regUser(info)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
