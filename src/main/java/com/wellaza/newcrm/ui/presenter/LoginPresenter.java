/*
 * Logs a user in and manages the device's push registration. login reads the id and password from
 * the view, passes the password through MD5.getMD5 and sends both; on success it calls the
 * returned User's saveUserInfo, sets the user on DDApplication and then passes it to the view.
 * pushMessage registers a phone id without reporting the result, while updateRegisterIdToEmpty
 * reports success only when Response.code is 0. Each subscriber is registered with addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.LoginContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.MD5;
import com.wellaza.newcrm.utils.RxUtil;

public class LoginPresenter extends RxPresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {
    public LoginPresenter(LoginContract.ILoginView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }


    @Override
    public void login() {
        final String userId = view.getUserId_2();
        // The raw password stays local; the server receives only the value MD5.getMD5 returns for
        // the password's bytes.
        final String pwd = MD5.getMD5(view.getPwd().getBytes());
        HttpSubscriber<User> httpSubscriber = new HttpSubscriber<User>() {
            @Override
            protected void onError(ApiHttpException exception) {
                // userId is captured as final above so that both callbacks can log it; the message
                // shown to the user comes from the exception.
                view.loginError(exception.getMessage());
                LogUtil.e("login error -> userId:"+userId);
            }

            @Override
            public void onNext(User user) {
                // The user is stored and set on DDApplication before the view is told, so by the
                // time loginSuccess runs the application already holds this user.
                user.saveUserInfo();
                DDApplication.getInstance().setUser(user);
                LogUtil.i("login success -> userId:"+userId+" ##### userInfo->"+user.toString());
                view.loginSuccess(user);
            }
        };
        HttpRequest.getInstance().login(userId,pwd).compose(RxUtil.<User>rxSchedulerHelper(300))
                .compose(RxUtil.<User>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void pushMessage(String phoneid) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {

            }

            @Override
            public void onNext(Response response) {

            }
        };
        // The view is not notified either way this request ends.
        HttpRequest.getInstance().buildPushObject(phoneid)
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void updateRegisterIdToEmpty() {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.updateRegisterIdToEmptyFailed();
            }

            @Override
            public void onNext(Response response) {
                // Code 0 means success; any other code goes to onError, so the view only gets
                // updateRegisterIdToEmptyFailed, and the response is logged afterwards.
                if(response.code==0){
                    view.updateRegisterIdToEmptySuccess();
                }else {
                    onError(new ApiHttpException(response.message,response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance().updateRegisterIdToEmpty()
                .compose(RxUtil.<Response>rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
