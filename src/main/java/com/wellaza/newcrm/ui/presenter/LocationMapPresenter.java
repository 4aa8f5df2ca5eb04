/*
 * Sends a shop's longitude and latitude to the server and reports the outcome to the view. The
 * coordinates are passed as strings, unchanged, to HttpRequest.updateLocation. The reply is not
 * run through handleResult, so onNext checks Response.code itself.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.LocationMapContract;
import com.wellaza.newcrm.utils.RxUtil;

public class LocationMapPresenter extends RxPresenter<LocationMapContract.ILocationMapView> implements LocationMapContract.ILocationMapPresenter {
    public LocationMapPresenter(LocationMapContract.ILocationMapView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void updateLocation(String shopid, String longitude, String latitude) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.updateLocationError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Code 0 calls updateLocationSuccess; any other code becomes an ApiHttpException
                // with the server's message and code and goes to onError, so server rejections and
                // network failures both land in updateLocationError.
                if(response.code==0){
                    view.updateLocationSuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                }

            }
        };
        HttpRequest.getInstance().updateLocation(shopid,longitude,latitude)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
