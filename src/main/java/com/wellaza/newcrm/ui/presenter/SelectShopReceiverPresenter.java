/*
 * Queries the user list for a userid and acceptuserid pair and shows it in the view with a state
 * indicator. getReceiverInfo sets state 3, and the reply then moves it to 1 on error, to 0 for a
 * non-empty list, or to 2 otherwise. loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Joinperson;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectShopReceiverContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectShopReceiverPresenter extends RxPresenter<SelectShopReceiverContract.ISelectShopReceiverView> implements SelectShopReceiverContract.ISelectShopReceiverPresenter {

    public SelectShopReceiverPresenter(SelectShopReceiverContract.ISelectShopReceiverView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void getReceiverInfo(String userid, String acceptuserid) {

        view.showView(3);
        HttpSubscriber<List<Joinperson>> httpsub = new HttpSubscriber<List<Joinperson>>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.showView(1);
            }

            @Override
            public void onNext(List<Joinperson> info) {
                if(info != null && info.size()>0){
                    view.showView(0);
                    // Only the non-empty branch hands the list to the view. For an empty or null
                    // reply getReceiverInfoSuccess is never called, and the view sees only state
                    // 2.
                    view.getReceiverInfoSuccess(info);
                }else{
                    view.showView(2);
                }

            }
        };
        HttpRequest.getInstance().queryUserlist(userid,acceptuserid).compose(RxUtil.<List<Joinperson>>rxSchedulerHelper(300L)).compose(RxUtil.<List<Joinperson>>handleResult()).subscribe(httpsub);
        addSubscribe(httpsub);
    }
}
