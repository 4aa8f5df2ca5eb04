/*
 * Fetches the TaskUser list returned by queryApproalerList for a user id and passes it to the
 * view. It never calls showView. Errors go to getTaskCustomListError and data goes to
 * getTaskCustomListSuccess, through a one-shot subscriber registered with the presenter base.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TaskUser;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectApproalerContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectApproalerPresenter extends RxPresenter<SelectApproalerContract.ISelectApproalerView> implements SelectApproalerContract.ISelectApproalerPresenter {

    public SelectApproalerPresenter(SelectApproalerContract.ISelectApproalerView view) {
        super(view);
    }


    @Override
    public void queryApproalerList(String userId) {
        HttpSubscriber<List<TaskUser>> mHttpSubscriber = new HttpSubscriber<List<TaskUser>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.getTaskCustomListError(e);
            }

            @Override
            public void onNext(List<TaskUser> info) {
                // A null or empty list triggers no callback at all, so the view hears neither
                // success nor error when there are no entries.
                if (info != null && info.size() > 0) {
                    view.getTaskCustomListSuccess(info);
                }
            }
        };
        HttpRequest.getInstance().
                queryApproalerList(userId).
                compose(RxUtil.<List<TaskUser>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<TaskUser>>handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

    @Override
    public void loadDataFromServer() {

    }

}
