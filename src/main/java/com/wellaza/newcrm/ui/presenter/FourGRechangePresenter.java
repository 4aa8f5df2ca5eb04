/*
 * Pages through the charge list for the view, 15 rows per request, keeping the next page number in
 * page. queryFourGList and reFresh start over from page 1 through reSet, while loadMore continues
 * from the current page. All three build a subscriber, store it in mHttpSubscriber and hand it to
 * executor, which issues the request and registers it with addSubscribe. Each successful response
 * advances page by one, and a later reSet unsubscribes whichever subscriber was stored last.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.FourGRechange;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.FourGRechangeContract;
import com.wellaza.newcrm.utils.RxUtil;

public class FourGRechangePresenter extends RxPresenter<FourGRechangeContract.IFourGRechangeView> implements FourGRechangeContract.IFourGRechangePresenter {
    /**
     * Next page to request: it starts at 1 and every onNext bumps it, so after the first page
     * arrives it is 2.
     */
    private int page =1;
    private HttpSubscriber<FourGRechange> mHttpSubscriber;

    public FourGRechangePresenter(FourGRechangeContract.IFourGRechangeView view) {
        super(view);
    }

    /**
     * Returns to the first page and unsubscribes the subscriber of the most recent request,
     * whichever of the three methods created it.
     */
    private void reSet(){
        page =1;
        if(mHttpSubscriber!=null){
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void loadMore() {
        // No reSet here, so this continues from page as the last success left it; an error leaves
        // page unchanged, so a retry asks for the same page again.
        mHttpSubscriber = new HttpSubscriber<FourGRechange>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.loadMoreError(exception);
            }

            @Override
            public void onNext(final FourGRechange info) {
                page ++;
                view.loadMoreSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void reFresh() {
        reSet();
        mHttpSubscriber = new HttpSubscriber<FourGRechange>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.reFreshError(exception);
            }

            @Override
            public void onNext(FourGRechange info) {
                page++;
                view.reFreshSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }

    @Override
    public void queryFourGList() {
        reSet();
        // Shows state 3 before the request; the response then switches to 0 when total is
        // positive, to 2 when it is zero or less, and to 1 on error.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<FourGRechange>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(FourGRechange info) {
                page ++;
                if(info.total>0){
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.queryFourGListSuccess(info);
            }
        };
        executor(mHttpSubscriber);
    }



    private void executor(HttpSubscriber<FourGRechange> httpSubscriber) {
        // page is read here, when the request is built, so the subscriber's later page++ only
        // affects the next call; e.g. after reFresh this sends page 1 and leaves page at 2.
        HttpRequest.getInstance().queryChargeList(page,15)
                .compose(RxUtil.<FourGRechange>rxSchedulerHelper(300))
                .compose(RxUtil.<FourGRechange>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

}
