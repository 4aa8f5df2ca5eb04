/*
 * Pairs a view and a presenter for the paged list of signed shops. The presenter loads more,
 * refreshes and asks for a contract preview. The view gets SignShopInfo pages, a preview link
 * string, or an ApiHttpException for failed load-more, refresh or preview calls.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SignShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 已签约商户契约
 */
public interface SignedFShopContract {
    interface IShopSignedFView extends BaseView{
        public void loadMoreError(ApiHttpException e);
        public void reFreshError(ApiHttpException e);

        public void loadSuccess(SignShopInfo info);
        public void loadMoreSuccess(SignShopInfo info);
         public void reFreshSuccess(SignShopInfo info);

        public void appPreviewContractSuccess(String link);
        public void appPreviewContractError(ApiHttpException e);

    }

    interface IShopSignedFPresenter extends IPresenter{
        public void loadMore();
        public void reFresh();
        /**
         * The shop id, sign type and shop bank id all go in as strings. The answer comes back
         * through appPreviewContractSuccess or appPreviewContractError.
         */
        public void appPreviewContract(String shopId, String signType,
                                       String shopBankId);
    }
}
