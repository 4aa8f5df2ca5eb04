/*
 * Loads one notice's detail and updates the status for a notice id. queryNoticeDetail goes through
 * handleResult, so its subscriber receives NoticeDetails directly and failures arrive in onError.
 * updateProjectStatus reads the raw Response and treats only code 0 as success, sending any other
 * code to onError. Both subscribers are registered through addSubscribe; loadDataFromServer is
 * empty.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.NoticeDetails;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.DeptNoticeDetailsContract;
import com.wellaza.newcrm.utils.RxUtil;

public class DeptNoticeDetailsPresenter extends RxPresenter<DeptNoticeDetailsContract.IDeptNoticeDetailsView>
        implements DeptNoticeDetailsContract.IDeptNoticeDetailsPresenter {

    public DeptNoticeDetailsPresenter(DeptNoticeDetailsContract.IDeptNoticeDetailsView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryNoticeDetail(String noticeId) {
        HttpSubscriber<NoticeDetails> httpSubscriber = new HttpSubscriber<NoticeDetails>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.queryNoticeDetailError(exception);
            }

            @Override
            public void onNext(NoticeDetails info) {
                // The result goes to the view with no null check, so the view must handle whatever
                // handleResult delivers.
                view.queryNoticeDetailSuccess(info);
            }
        };
        HttpRequest.getInstance()
                .queryNoticeDetail(noticeId)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void updateProjectStatus(String noticeId) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.updateProjectStatusError(exception);
            }

            @Override
            public void onNext(Response response) {
                // A non-zero code becomes an ApiHttpException carrying the server's message and
                // code, so updateProjectStatusError covers both a server refusal and a failed
                // request.
                if (response.code == 0) {
                    view.updateProjectStatusSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance()
                .updateProjectStatus(noticeId)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
