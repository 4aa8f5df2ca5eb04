/*
 * Saves a visit record, made of a field map and a file body, through
 * HttpRequest.saveVisitRecordInfo and reports the result to the view. Code 0 calls saveSuccess.
 * Any other code becomes an ApiHttpException for saveError, and the full Response is then logged.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.NewVisitRecordContract;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class NewVisitRecordPresenter extends RxPresenter<NewVisitRecordContract.INewRecordView> implements NewVisitRecordContract.INewRecordPresenter {
    public NewVisitRecordPresenter(NewVisitRecordContract.INewRecordView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    /**
     * The map and the files go in one request, and the view's save callbacks report on both
     * together.
     */
    @Override
    public void save(Map<String, Object> map, RequestBody files) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.saveError(e);
            }

            @Override
            public void onNext(Response o) {
                if (o.code == 0) {
                    view.saveSuccess();
                } else {
                    // The view is told about the error before the whole Response is written to the
                    // log.
                    onError(new ApiHttpException(o.message, o.code));
                    LogUtil.e(o.toString());
                }
            }
        };

        HttpRequest.getInstance().saveVisitRecordInfo(map, files)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
