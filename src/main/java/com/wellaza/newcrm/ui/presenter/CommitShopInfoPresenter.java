/*
 * Sends a shop form map to the server through either commit or submit, uploads three kinds of
 * image for an id, and loads province and city lists through DBHelper. The form and image calls
 * read the raw Response themselves: code 0 is success, and any other code is wrapped in
 * ApiHttpException and passed to the same onError as a transport failure. A successful image
 * upload also raises the NUMBER field on the DDApplication instance. Province and city results
 * pass straight from the DBHelper callback to the view.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.db.DBHelper;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.CommitShopInfoContract;
import com.wellaza.newcrm.ui.dialog.LoadingDialog;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.RxUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommitShopInfoPresenter extends RxPresenter<CommitShopInfoContract.ICommitShopInfoView>
        implements CommitShopInfoContract.ICommitShopInfoPresenter {

    private LoadingDialog mLoadingDialog;

    public CommitShopInfoPresenter(CommitShopInfoContract.ICommitShopInfoView view) {
        super(view);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void commit(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.commitError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Only code 0 counts as success; other codes reach commitError through onError,
                // and the full response is then logged.
                if (response.code == 0) {
                    view.commitSuccess();
                } else {
                    // onError runs before the log line, so the view has its error before anything
                    // is written to the log.
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance()
                .commitOnLineOrderInfo(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void submit(Map<String, Object> map) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.submitError(exception);
            }

            @Override
            public void onNext(Response response) {
                // Same rule as commit, but against the submit endpoint and with the submit
                // callbacks.
                if (response.code == 0) {
                    view.submitSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                    LogUtil.e(response.toString());
                }
            }
        };
        HttpRequest.getInstance()
                .submitOnLineOrderInfo(map)
                .compose(RxUtil.rxSchedulerHelper(300))
                .subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }

    @Override
    public void getProvince() {
        // A new DBHelper is made for each call, and its list goes to the view unchanged on
        // success, or the Throwable on failure.
        new DBHelper().getProvince(new DBHelper.DbCallback<ProvinceInfo>() {
            @Override
            public void success(List<ProvinceInfo> data) {
                view.getProvinceSuccess(data);
            }

            @Override
            public void error(Throwable e) {
                view.getProvinceError(e);
            }
        });
    }

    @Override
    public void getCity(String pro_id) {
        // pro_id is passed to DBHelper.getCity after the callback, and the resulting list goes to
        // getCitySuccess as is.
        new DBHelper().getCity(new DBHelper.DbCallback<CityInfo>() {
            @Override
            public void success(List<CityInfo> data) {
                view.getCitySuccess(data);
            }

            @Override
            public void error(Throwable e) {
                view.getCityError(e);
            }
        }, pro_id);
    }

    @Override
    public void commitWiImage(String id, RequestBody body) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.commitImageError(exception);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    // NUMBER rises only on code 0 and is shared by all three image methods, so
                    // sending three images where one fails raises it by 2.
                    DDApplication.getInstance().NUMBER++;
                    view.commitImageSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        // Uses the no-argument scheduler helper, and unlike commit and submit this subscriber is
        // not passed to addSubscribe.
        HttpRequest.getInstance()
                .upLoadWiImage(id, body)
                .compose(RxUtil.<Response>rxSchedulerHelper())
                .subscribe(httpSubscriber);
    }

    @Override
    public void commitWaImage(String id, RequestBody body) {
        // Same flow as commitWiImage against upLoadWaImage; it shares commitImageSuccess and
        // commitImageError, so the view gets the same callbacks whichever image kind finished.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.commitImageError(exception);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    DDApplication.getInstance().NUMBER++;
                    view.commitImageSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance()
                .upLoadWaImage(id, body)
                .compose(RxUtil.<Response>rxSchedulerHelper())
                .subscribe(httpSubscriber);
    }

    @Override
    public void commitWrImage(String id, RequestBody body) {
        // Third image variant, sent to upLoadWrImage, with the same NUMBER increment and the same
        // shared view callbacks.
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException exception) {
                view.commitImageError(exception);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 0) {
                    DDApplication.getInstance().NUMBER++;
                    view.commitImageSuccess();
                } else {
                    onError(new ApiHttpException(response.message, response.code));
                }
            }
        };
        HttpRequest.getInstance()
                .upLoadWrImage(id, body)
                .compose(RxUtil.<Response>rxSchedulerHelper())
                .subscribe(httpSubscriber);
    }
}
