/*
 * Creates and renames devices on the server and tells the view whether each call worked. NewDevice
 * sends only a name to createEquipment, while UpdateDevice sends an id and a name to
 * updateEquipment. Both treat code 0 as success and send any other code, wrapped in an
 * ApiHttpException, to their own error callback on the view.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewDeviceContract;
import com.wellaza.newcrm.utils.RxUtil;

public class NewDevicePresenter extends RxPresenter<NewDeviceContract.INewDeviceView> implements NewDeviceContract.INewDevicePresenter {



    public NewDevicePresenter(NewDeviceContract.INewDeviceView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * Creation takes just the name; a create result is reported only through NewDeviceSuccess or
     * NewDeviceError.
     */
    @Override
    public void NewDevice(String name) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.NewDeviceError(e);
            }

            @Override
            public void onNext(Response obj) {
                // For example, a Response with code 2 never reaches NewDeviceSuccess and becomes
                // an ApiHttpException holding code 2 and the server message.
                if (obj.code==0){
                    view.NewDeviceSuccess();
                }else onError(new ApiHttpException(obj.message,obj.code));
            }
        };
        HttpRequest.getInstance().createEquipment(name)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    /**
     * The id picks which device updateEquipment renames; this result goes to the Update callbacks,
     * not the NewDevice ones.
     */
    @Override
    public void UpdateDevice(String id,String name) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.UpdateDeviceError(e);
            }

            @Override
            public void onNext(Response obj) {
                if (obj.code==0){
                    view.UpdateDeviceSuccess();
                }else onError(new ApiHttpException(obj.message,obj.code));
            }
        };
        HttpRequest.getInstance().updateEquipment(id,name)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
