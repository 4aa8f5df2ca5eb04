/*
 * Runs a message search with the given text and shows the matching MessageInfoB list, or a state
 * view when nothing matches or the request fails. No state is kept between searches.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.MessageInfoB;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SearchMessageContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SearchMessagePresenter extends RxPresenter<SearchMessageContract.ISearchMessageView> implements SearchMessageContract.ISearchMessagePresenter {

    public SearchMessagePresenter(SearchMessageContract.ISearchMessageView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void searchMessage(String prama) {
        HttpSubscriber<List<MessageInfoB>> httpSubscriber = new HttpSubscriber<List<MessageInfoB>>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(List<MessageInfoB> messageInfoBs) {
                // A null list and an empty list both count as no result and show state 2; only a
                // non-empty list reaches searchMessageSuccess, and a request error shows state 1.
                if (messageInfoBs != null && messageInfoBs.size() > 0) {
                    view.searchMessageSuccess(messageInfoBs);
                } else {
                    view.showView(2);
                }
            }
        };
        HttpRequest.getInstance().queryMessagesByCondition(prama)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
