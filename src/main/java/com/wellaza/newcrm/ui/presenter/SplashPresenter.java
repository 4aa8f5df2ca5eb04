/*
 * Drives the splash screen. changePager waits 1600 ms and then sends the view to the main screen
 * or the login screen, depending on whether User reports a logged-in user. queryVersionType asks
 * the server for deploy version info of type 2 and forwards a non-null result, or the error, to
 * the view. Both subscriptions are registered through addSubscribe on the base presenter.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.entity.VersionType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.other.SimpSubscriber;
import com.wellaza.newcrm.ui.contract.SplashContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SplashPresenter extends RxPresenter<SplashContract.ISplashView>
        implements SplashContract.ISplashPresenter {

    public SplashPresenter(SplashContract.ISplashView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void changePager() {
        LogUtil.i("------------------------>>快富系统 Splash<<------------------------");
        SimpSubscriber<Long> subscriber = new SimpSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Login state is read when the timer fires, not when changePager is called, so a
                // login that completes during the 1600 ms wait still leads to the main screen.
                if(User.isLogin()) {
                    LogUtil.i("<<<<<<<<<<<跳转至主页>>>>>>>>>>>>>");
                    view.gotoMainActivity();
                }else {
                    LogUtil.i("<<<<<<<<<<<跳转至登录页面>>>>>>>>>>>>>");
                    view.gotoLoginActivity();
                }
            }
        };
        // The timer emits a single value after 1600 ms, and that emission triggers the navigation;
        // rxSchedulerHelper is called here without the 300L argument the other requests pass.
        Observable.timer(1600L, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void queryVersionType() {
        HttpSubscriber<VersionType> subscriber = new HttpSubscriber<VersionType>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryVersionTypeError(e);
            }
            @Override
            public void onNext(VersionType info) {
                // A null result reaches neither view callback, so in that case the view gets no
                // reply at all.
                if(info !=null){
                    view.queryVersionTypeSuccess(info);
                }
            }
        };

        HttpRequest instance = HttpRequest.getInstance();
        DDApplication.getInstance();
        instance.queryAppDeployVersionByType(2)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult())
                .subscribe(subscriber);
        addSubscribe(subscriber);

    }
}
