/*
 * Sends a password change with the old and new values and tells the view whether the server
 * accepted it. loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SettingContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SettingPresenter extends RxPresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {

    public SettingPresenter(SettingContract.ISettingView view) {
        super(view);
    }

    @Override
    public void updatePwd(String old, String news) {
        HttpSubscriber<Response> subscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.updatePwdError(exception);
            }

            @Override
            public void onNext(Response response) {
                // handleResult is not in the chain, so the raw Response is checked here. Code 0
                // counts as success; any other code is wrapped in an ApiHttpException carrying the
                // server's message and passed to onError.
                if(response.code == 0){
                    view.updatePwdSuccess();
                }else{
                    onError(new ApiHttpException(response.message,response.code));
                }
            }
        };
        // The old and new values go to updPersonalPwdInfo in that order. The subscriber is
        // registered with the base presenter only after the request is subscribed.
        HttpRequest.getInstance().updPersonalPwdInfo(old,news).compose(RxUtil.<Response>rxSchedulerHelper(300L)).subscribe(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void loadDataFromServer() {

    }
}
