/*
 * Loads protocol data, changes a contract's sign status and fetches contract preview data, each as
 * a separate request whose outcome goes to its own view callbacks. loadDataFromServer and
 * appPreviewContractOther pass through handleResult and deliver typed entities, while
 * updSignStatus and appPreviewContract receive the raw Response. Only updSignStatus drives the
 * state view: 3 before sending, 1 on error and 0 on success. The methods share no state.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.ContractUrl;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.http.Protocol;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.ProtocolContract;
import com.wellaza.newcrm.utils.RxUtil;

public class ProtocolPresenter extends RxPresenter<ProtocolContract.IProtocolView> implements ProtocolContract.IProtocolPresenter {

    public ProtocolPresenter(ProtocolContract.IProtocolView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {
        HttpSubscriber<Protocol> httpSubscriber = new HttpSubscriber<Protocol>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.loadEror(apiHttpException);
            }

            @Override
            public void onNext(Protocol protocol) {
                view.loadSuccess(protocol);
            }
        };
        HttpRequest.getInstance().queryContract()
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void updSignStatus(String id, int status) {
        // State 3 is set before subscribing, so it is shown even if the request fails straight
        // away.
        view.showView(3);
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.showView(1);
            }

            @Override
            public void onNext(Response response) {
                // Any Response that reaches onNext counts as success here: state 0 is shown and
                // then updSignStatusSuccess is called.
                view.showView(0);
                view.updSignStatusSuccess();
            }
        };
        // The request sends the status that was passed in.
        HttpRequest.getInstance().updSignStatus(id, status)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void appPreviewContract(String id, String path, String flag) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.appPreviewContractError(apiHttpException);
            }

            @Override
            public void onNext(Response response) {
                // response.data is cast to String, so the server must put a string there; null
                // passes through as null and any other type throws ClassCastException inside
                // onNext.
                view.appPreviewContractSuccess((String) response.data);
            }
        };
        HttpRequest.getInstance().appPreviewContract(id, path, flag)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void appPreviewContractOther(String id) {
        HttpSubscriber<ContractUrl> httpSubscriber = new HttpSubscriber<ContractUrl>() {
            @Override
            protected void onError(ApiHttpException apiHttpException) {
                view.appPreviewContractOtherError(apiHttpException);
            }

            @Override
            public void onNext(ContractUrl contractUrl) {
                view.appPreviewContractOtherSuccess(contractUrl);
            }
        };
        // Unlike appPreviewContract, this request goes through handleResult and delivers a
        // ContractUrl entity instead of the raw Response.
        HttpRequest.getInstance().previewContractOther(id)
                .compose(RxUtil.rxSchedulerHelper(300))
                .compose(RxUtil.handleResult())
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
