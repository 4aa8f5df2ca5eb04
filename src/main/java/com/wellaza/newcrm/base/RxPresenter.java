/*
 * Base presenter that holds its view and collects each request's Subscription for unSubscribe to
 * cancel.
 */
package com.wellaza.newcrm.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 View 和本界面的请求，界面销毁时取消全部请求
 */
public abstract class RxPresenter<V extends BaseView> implements IPresenter {

    protected V view;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public RxPresenter(V view) {
        this.view = view;
    }

    protected void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear cancels every request added so far but, unlike unsubscribe, still lets later
        // requests be added.
        mSubscriptions.clear();
    }
}
