/*
 * Loads the details of one batch activity and saves edits to it. queryBatchActivityDetailById
 * forwards batchId and the isSubmit flag to the server and hands a non-null result to the view.
 * updateBatchActivityOrder sends the edited map through saveBatchActivityByUserId and checks the
 * business code itself. Both methods register their subscribers with addSubscribe and share no
 * state.
 */
package com.wellaza.newcrm.ui.presenter;

import com.wellaza.newcrm.base.RxPresenter;
import com.wellaza.newcrm.entity.BatchActivityDetails;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.contract.EditBatchActivityContract;
import com.wellaza.newcrm.utils.RxUtil;
import com.wellaza.newcrm.utils.ToastUtil;

import java.util.Map;

public class EditBatchActivityPresenter extends RxPresenter<EditBatchActivityContract.IEditBatchActivityView> implements EditBatchActivityContract.IEditBatchActivityPresenter {


    public EditBatchActivityPresenter(EditBatchActivityContract.IEditBatchActivityView baseView) {
        super(baseView);
    }

    @Override
    public void loadDataFromServer() {

    }

    @Override
    public void queryBatchActivityDetailById(String batchId, int isSubmit) {
        HttpSubscriber<BatchActivityDetails> httpSubscriber = new HttpSubscriber<BatchActivityDetails>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.queryBatchActivityDetailByIdError(e);
            }

            @Override
            public void onNext(BatchActivityDetails info) {
                // A null result reaches neither callback, so the view keeps its current state.
                if (info != null)
                    view.queryBatchActivityDetailByIdSuccess(info);
            }
        };
        HttpRequest.getInstance().queryBatchActivityDetailById(batchId, isSubmit).compose(RxUtil.<BatchActivityDetails>rxSchedulerHelper(300)).compose(RxUtil.<BatchActivityDetails>handleResult()).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);

    }

    @Override
    public void updateBatchActivityOrder(Map<String, Object> info) {
        HttpSubscriber<Response> httpSubscriber = new HttpSubscriber<Response>() {
            @Override
            protected void onError(ApiHttpException e) {
                view.updateBatchActivityOrderError(e);
            }

            @Override
            public void onNext(Response response) {
                // The save call skips handleResult, so code 0 means success. Any other code
                // becomes an ApiHttpException sent through onError, and the message is then also
                // shown as a short toast. A rejected save therefore both reaches
                // updateBatchActivityOrderError and appears as a toast.
                if (response.code == 0)
                    view.updateBatchActivityOrderSuccess();
                else {
                    onError(new ApiHttpException(response.message, response.code));
                    ToastUtil.toastS(response.message);
                }
            }
        };
        // The update is sent through saveBatchActivityByUserId, whose name differs from this
        // method's, with the map unchanged.
        HttpRequest.getInstance().saveBatchActivityByUserId(info).compose(RxUtil.<Response>rxSchedulerHelper(300)).subscribe(httpSubscriber);
        addSubscribe(httpSubscriber);
    }
}
