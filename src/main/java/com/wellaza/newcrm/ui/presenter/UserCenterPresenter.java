/*
 * Sends the user's personal details to the server and, once the server returns the saved user,
 * stores it before telling the view. saveUserInfo sends the field map together with a file body,
 * while saveUserInfo1 sends only the map. Both share the same success and error handling.
 * loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.UserCenterContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class UserCenterPresenter extends RxPresenter<UserCenterContract.IUserCenterView> implements UserCenterContract.IUserCenterPresenter {
    public UserCenterPresenter(UserCenterContract.IUserCenterView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
    }

    @Override
    public void saveUserInfo(Map<String, Object> map, RequestBody file) {

        HttpSubscriber<User> httpSubscriber = new HttpSubscriber<User>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.saveUserInfoError(exception);
            }

            @Override
            public void onNext(User user) {
                // Both storing steps run before the view callback. By the time saveUserInfoSuccess
                // runs, the saved user and the application's current user already hold the
                // server's version.
                user.saveUserInfo();
                DDApplication.getInstance().setUser(user);
                view.saveUserInfoSuccess();
            }
        };
        // Scheduling and handleResult are applied as in the list presenters, and the subscriber is
        // passed to addSubscribe after subscribing.
        HttpRequest.getInstance().savePersonalInfo(map,file).compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void saveUserInfo1(Map<String,Object> map) {

        HttpSubscriber<User> httpSubscriber = new HttpSubscriber<User>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.saveUserInfoError(exception);
            }

            @Override
            public void onNext(User user) {
                user.saveUserInfo();

                DDApplication.getInstance().setUser(user);
                view.saveUserInfoSuccess();
            }
        };
        // Differs from saveUserInfo only in the request made: no file part is sent.
        HttpRequest.getInstance().savePersonalInfo1(map).compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
