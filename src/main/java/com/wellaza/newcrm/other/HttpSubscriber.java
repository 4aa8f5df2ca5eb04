/*
 * Base subscriber for network calls: subclasses handle results in onNext and failures in the typed
 * onError, and completion is ignored.
 */
package com.wellaza.newcrm.other;

import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.utils.LogUtil;

import rx.Subscriber;

/**
 * 网络请求订阅者：所有失败统一转成 ApiHttpException 交给 onError(ApiHttpException)
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("http error -> " + e);
        if (e instanceof ApiHttpException) {
            // The cast selects the abstract ApiHttpException overload, so this call does not reach
            // this method again.
            onError((ApiHttpException) e);
        } else {
            onError(new ApiHttpException("网络连接失败，请稍后重试", ApiHttpException.NETWORK_ERROR));
        }
    }

    protected abstract void onError(ApiHttpException exception);
}
