/*
 * Loads the shops returned by queryShopInfosByUserId and reports them through a state indicator: 3
 * before the request, 1 on error, and otherwise 2 or 0 depending on the list. getShop is the only
 * entry point that does anything, since loadDataFromServer is empty.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.SignShop;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DeviceShopContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectShopDevicePresenter extends RxPresenter<DeviceShopContract.IFreeUserView> implements DeviceShopContract.IFreeUserPresenter {

    public SelectShopDevicePresenter(DeviceShopContract.IFreeUserView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getShop() {


        view.showView(3);
        HttpSubscriber<List<SignShop>> httpSubscriber = new HttpSubscriber<List<SignShop>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<SignShop> signShopList) {
                // State 2 needs a non-null list of size zero. A list of one or more shops takes
                // the else branch and shows state 0.
                if(signShopList!=null && signShopList.size()<=0){
                    view.showView(2);
                }else{
                    view.showView(0);
                }
                // This is called after the state is set, whichever branch ran, so an empty list is
                // still delivered to the view.
                view.getShopSuccess(signShopList);
            }
        };
        HttpRequest.getInstance().queryShopInfosByUserId().compose(RxUtil.<List<SignShop>>rxSchedulerHelper(300L)).compose(RxUtil.<List<SignShop>>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
