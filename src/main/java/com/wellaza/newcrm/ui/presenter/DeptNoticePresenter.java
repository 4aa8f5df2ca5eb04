/*
 * Fetches the moderators the current user may assign and reports the result to the
 * department-notice view. loadDataFromServer does nothing, so the view has to call
 * queryDevModeratorByUserId itself. The request comes from HttpRequest and passes through the
 * RxUtil scheduler and handleResult transformers. Its subscriber is then registered with
 * addSubscribe from RxPresenter.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Moderator;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DeptNoticeContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

/**
 *部门负责人管理
 */

public class DeptNoticePresenter extends RxPresenter<DeptNoticeContract.IDeptNoticeView> implements DeptNoticeContract.IeptNoticePresenter {


    public DeptNoticePresenter(DeptNoticeContract.IDeptNoticeView baseView) {
        super(baseView);
    }



    @Override
    public void loadDataFromServer() {

    }

    /**
     * Success and failure each go to one matching view callback. The list is handed over as
     * received, with no null or empty check.
     */
    @Override
    public void queryDevModeratorByUserId() {
        //查询可分配部门负责人
        HttpSubscriber<List<Moderator>> httpSubscriber = new HttpSubscriber<List<Moderator>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryDevModeratorByUserIdError(e);
            }

            @Override
            public void onNext(List<Moderator>devModerators ) {
                view.queryDevModeratorByUserIdSuccess(devModerators);
            }
        };

        HttpRequest.getInstance()
                .queryDevModeratorByUserId()
                .compose(RxUtil.<List<Moderator>>rxSchedulerHelper(300))
                .compose(RxUtil.<List<Moderator>>handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
