/*
 * Fetches two lists for the view, each in a single request with no paging: getFreeUser loads
 * FreeUser entries through userSelect, and getTeamer loads Joinperson entries through
 * getleadselect. Both switch the view to state 3 first and to 1 on error, and they hand the list
 * to the view's success callback. Each subscriber is registered with addSubscribe.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.FreeUser;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.FreeUserContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class FreeUserPresenter extends RxPresenter<FreeUserContract.IFreeUserView> implements FreeUserContract.IFreeUserPresenter {
    public FreeUserPresenter(FreeUserContract.IFreeUserView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getFreeUser() {
        view.showView(3);
        HttpSubscriber<List<FreeUser>> httpSubscriber = new HttpSubscriber<List<FreeUser>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<FreeUser> info) {
                // A null or empty list selects state 2 and any other list selects 0; in both cases
                // the list, even when null, is still passed on to getFreeUserSuccess.
                if(info==null || info.size()<=0){
                    view.showView(2);
                }else {
                    view.showView(0);
                }
                view.getFreeUserSuccess(info);
            }
        };
        HttpRequest.getInstance().userSelect().compose(RxUtil.<List<FreeUser>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<FreeUser>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getTeamer() {
        view.showView(3);
        HttpSubscriber<List<Joinperson>> httpSubscriber = new HttpSubscriber<List<Joinperson>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<Joinperson> info) {
                // Only a non-empty list switches to state 0; for a null or empty list no state
                // change is made here, yet the list still reaches getTeamerSuccess.
                if(info!=null && info.size()>0){
                    view.showView(0);
                }
                view.getTeamerSuccess(info);
            }
        };
        HttpRequest.getInstance().getleadselect().compose(RxUtil.<List<Joinperson>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<Joinperson>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
