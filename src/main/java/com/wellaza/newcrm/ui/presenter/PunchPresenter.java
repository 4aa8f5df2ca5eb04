/*
 * Loads punch records, uploads a punch and fetches punch time settings for the view.
 * loadDataFromServer drives the state view (3 while loading, 1 on error, 0 on success) and passes
 * the Punch list on. punch sends the given query map and body and checks the response code itself.
 * getPunchTime hands the whole Response wrapper to the view, and only loadDataFromServer applies
 * handleResult.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.Punch;
import com.wellaza.newcrm.entity.PunchTime;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.PunchContract;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PunchPresenter extends RxPresenter<PunchContract.IPunchView> implements PunchContract.IPunchPresenter {

    public PunchPresenter(PunchContract.IPunchView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        view.showView(3);
        HttpSubscriber<List<Punch>> httpSubscriber = new HttpSubscriber<List<Punch>>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(List<Punch> punches) {
                // State 0 is shown for any list that arrives, empty or not; no empty state is
                // chosen here.
                view.showView(0);
                view.loadSuccess(punches);
            }
        };
        HttpRequest.getInstance().loadPunchInfo()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void punch(Map<String, Object> queryMap, RequestBody requestBody) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.punchError(apiHttpException);
            }

            @Override
            public void onNext(Response response) {
                // Without handleResult the raw Response arrives here, so a non-zero code becomes
                // an ApiHttpException carrying the server's message and code and reaches
                // punchError.
                if (response.code == 0) {
                    view.punchSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance().uploadPunchInfo(queryMap, requestBody)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getPunchTime() {
        HttpSubscriber<Response<PunchTime>> httpSubscriber = new HttpSubscriber<Response<PunchTime>>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.getPunchTimeError(apiHttpException);
            }

            @Override
            public void onNext(Response<PunchTime> punchTimeResponse) {
                // The view gets the Response itself, not its payload, so it must read the code and
                // the PunchTime data from the wrapper.
                view.getPunchTimeSuccess(punchTimeResponse);
            }
        };
        HttpRequest.getInstance().getPunchTimeInfo()
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
