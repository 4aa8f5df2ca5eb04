/*
 * Base RxJava subscriber with empty completion and error handlers, so subclasses only need to
 * implement onNext.
 */
package com.wellaza.newcrm.other;

import rx.Subscriber;

public abstract class SimpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
