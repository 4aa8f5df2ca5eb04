/*
 * Builds Rx transformers: one subscribes on the io scheduler and delivers on the Android main
 * thread, the other unwraps the server's Response envelope into its data or an ApiHttpException.
 */
package com.wellaza.newcrm.utils;

import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx 工具类：线程切换和服务器返回结果的统一处理
 */
public class RxUtil {

    /**
     * 在 io 线程请求、主线程回调。返回原始类型，调用处的类型参数可以是外壳 Response 或其中的数据。
     */
    @SuppressWarnings("rawtypes")
    public static <T> Observable.Transformer rxSchedulerHelper() {
        // A zero delay still passes through delaySubscription on io.
        return rxSchedulerHelper(0);
    }

    /**
     * 同上，请求延迟 delayMillis 毫秒发出，让加载状态先显示出来
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Observable.Transformer rxSchedulerHelper(long delayMillis) {
        // The raw cast lets one transformer serve any element type; delaySubscription postpones
        // the subscription itself, so the request starts only after the delay.
        return (Observable.Transformer) observable -> ((Observable) observable)
                .delaySubscription(delayMillis, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * code 为 0 时取出 data，否则以服务器的 message 和 code 报 ApiHttpException
     */
    public static <T> Observable.Transformer<Response<T>, T> handleResult() {
        return observable -> observable.flatMap(response -> response.code == 0
                ? Observable.just(response.data)
                : Observable.<T>error(new ApiHttpException(response.message, response.code)));
    }
}
