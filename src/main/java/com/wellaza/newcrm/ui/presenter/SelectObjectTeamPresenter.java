package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.TeamInfo;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.SelectObjectTeamContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;

public class SelectObjectTeamPresenter extends RxPresenter<SelectObjectTeamContract.ISelectObjectTeamView> implements SelectObjectTeamContract.ISelectObjectTeamPresenter {

    public SelectObjectTeamPresenter(SelectObjectTeamContract.ISelectObjectTeamView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }


    @Override
    public void getTeamInfo(String teamId) {
        view.showView(3);
        HttpSubscriber<List<TeamInfo>> mHttpSubscriber = new HttpSubscriber<List<TeamInfo>>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.showView(1);
            }

            @Override
            public void onNext(List<TeamInfo> info) {
                if (info != null && info.size() > 0) {
                    view.showView(0);
                    view.getTeamInfoSuccess(info);
                } else {
                    view.showView(2);
                }
            }
        };
        HttpRequest.getInstance().
                queryGroupList(teamId).
                compose(RxUtil.<List<TeamInfo>>rxSchedulerHelper(300)).
                compose(RxUtil.<List<TeamInfo>>handleResult()).
                subscribe(mHttpSubscriber);
        addSubscribe(mHttpSubscriber);
    }

}
