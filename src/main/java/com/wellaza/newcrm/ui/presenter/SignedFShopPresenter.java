/*
 * Loads a paged list of signed shop info for a view, 15 items per request, and fetches a contract
 * preview. loadDataFromServer and reFresh both call reSet first, which puts page back to 1 and
 * cancels the tracked subscriber. loadMore then requests whatever page currently holds. Every
 * successful page reply increments page, so after a reply page names the next page to ask for.
 * appPreviewContract is independent of paging and hands the response data to the view as a string.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SignedFShopContract;
import com.wellaza.newcrm.utils.RxUtil;

public class SignedFShopPresenter extends RxPresenter<SignedFShopContract.IShopSignedFView>
        implements SignedFShopContract.IShopSignedFPresenter {

    /**
     * Next page to request: 1 after reSet, 2 once the first page arrives, 3 after one successful
     * loadMore.
     */
    private int page = 1;
    /**
     * Subscriber from the latest loadDataFromServer or loadMore call, kept so reSet can cancel it.
     */
    private HttpSubscriber<SignShopInfo> mHttpSubscriber;

    public SignedFShopPresenter(SignedFShopContract.IShopSignedFView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        reSet();
        // showView gets 3 before the request, 1 on error, 0 when total is above zero and 2 when
        // total is zero or less.
        view.showView(3);
        mHttpSubscriber = new HttpSubscriber<SignShopInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }
            @Override
            public void onNext(SignShopInfo signShopInfo) {
                page++;
                if(signShopInfo.total > 0) {
                    view.showView(0);
                }else {
                    view.showView(2);
                }
                view.loadSuccess(signShopInfo);
            }
        };
        execute(mHttpSubscriber);
    }

    private void execute(HttpSubscriber<SignShopInfo> httpSubscriber) {
        // page is read here, when the request is built, so it must already be set before execute
        // runs; handleResult unwraps the reply so onNext receives SignShopInfo directly.
        HttpRequest.getInstance().getSignShopInfo(page,15)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .compose(RxUtil.handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    public void reSet(){
        page = 1;
        if(mHttpSubscriber !=null){
            // Only the subscribers from loadDataFromServer and loadMore are tracked; refresh
            // subscribers are not cancelled here.
            mHttpSubscriber.unsubscribe();
        }
    }

    @Override
    public void loadMore() {
        HttpSubscriber<SignShopInfo> httpSubscriber = new HttpSubscriber<SignShopInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.loadMoreError(e);
            }

            @Override
            public void onNext(SignShopInfo signShopInfo) {
                page++;
                view.loadMoreSuccess(signShopInfo);
            }
        };
        mHttpSubscriber = httpSubscriber;
        execute(httpSubscriber);
    }

    @Override
    public void reFresh() {
        // reSet runs before the request is built, so a refresh always asks for page 1.
        reSet();
        HttpSubscriber<SignShopInfo> httpSubscriber = new HttpSubscriber<SignShopInfo>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.reFreshError(e);
            }

            @Override
            public void onNext(SignShopInfo signShopInfo) {
                page++;
                view.reFreshSuccess(signShopInfo);
            }
        };
        execute(httpSubscriber);
    }

    @Override
    public void appPreviewContract(String shopid,String signid,String type) {
        HttpSubscriber<Response> subscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.appPreviewContractError(e);
            }
            @Override
            public void onNext(Response response) {
                // No handleResult here, so the raw Response arrives and its code is not checked;
                // data is cast to String, and any other type throws ClassCastException inside
                // onNext.
                view.appPreviewContractSuccess((String) response.data);
            }
        };

        HttpRequest.getInstance().appPreviewContract(shopid,signid,type)
                .compose(RxUtil.rxSchedulerHelper(300L))
                .subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
