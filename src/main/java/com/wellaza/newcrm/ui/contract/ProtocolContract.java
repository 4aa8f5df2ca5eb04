/*
 * Contract for the protocol screen, as a presenter interface paired with a view interface. Each of
 * the presenter's three requests has a Success and an Error callback in the view, and every error
 * arrives as an ApiHttpException. The view also has loadSuccess and loadEror, which carry a
 * Protocol and match no presenter request here.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.ContractUrl;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.Protocol;

public interface ProtocolContract {
    interface IProtocolPresenter extends IPresenter {
        void appPreviewContract(String contractCode, String costDetail, String  workType);
        void appPreviewContractOther(String shopCode);
        void updSignStatus(String address, int signType);
    }
    interface IProtocolView extends BaseView {
       void loadSuccess(Protocol protocol);
        void loadEror(ApiHttpException e);
        /**
         * The preview result arrives as a plain String path, while the Other variant delivers a
         * ContractUrl entity, so the two previews return different types.
         */
        void appPreviewContractSuccess(String path);
        void appPreviewContractError(ApiHttpException e);
        void appPreviewContractOtherSuccess(ContractUrl url);
        void appPreviewContractOtherError(ApiHttpException e);
        /**
         * Takes no argument, so the call alone tells the view that the sign status update
         * succeeded.
         */
        void updSignStatusSuccess();
        void updSignStatusError(ApiHttpException e);
    }
}
