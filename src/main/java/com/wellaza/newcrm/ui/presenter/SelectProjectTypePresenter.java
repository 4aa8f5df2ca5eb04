/*
 * Fetches the project item list for the given cid and shows it. queryProjectItemList sets view
 * state 3, subscribes a one-shot subscriber to the queryProjectItemList request through the RxUtil
 * transformers, and registers it with the presenter base. loadDataFromServer does nothing.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ProjectType;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectProjectTypeContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectProjectTypePresenter extends RxPresenter<SelectProjectTypeContract.ISelectProjectTypeView> implements SelectProjectTypeContract.ISelectProjectTypePresenter {

    public SelectProjectTypePresenter(SelectProjectTypeContract.ISelectProjectTypeView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryProjectItemList(int cid) {
        view.showView(3);
        HttpSubscriber<List<ProjectType>> httpSubscriber = new HttpSubscriber<List<ProjectType>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<ProjectType> projectTypes) {
                // Only a non-empty list shows state 0 and reaches queryProjectItemListSuccess. A
                // null or empty list shows state 2, and a failure shows state 1, without any data
                // callback.
                if (projectTypes != null && projectTypes.size() > 0) {
                    view.showView(0);
                    view.queryProjectItemListSuccess(projectTypes);
                }else{
                    view.showView(2);
                }
            }
        };

        // The request is built after state 3 is set, so the view has already switched when the
        // call goes out.
        HttpRequest.getInstance().
                queryProjectItemList(cid).
                compose(RxUtil.<List<ProjectType>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<ProjectType>>handleResult()).
                subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
