/*
 * Merchants waiting to be synchronized. The presenter queries and updates a bank info status and
 * refreshes by user id. The view receives SynchronizeInfo, a plain success signal, or an
 * ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.SynchronizeInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

/**
 * 同步商户待同步契约
 */
public interface WaitedSynChronizeContract {
    interface IWaitedSynChronizeView extends BaseView {
        public void queryBankInfoStatusSuccess(SynchronizeInfo info);
        public void queryBankInfoStatusError(ApiHttpException e);

        public void updateBankInfoStatusSuccess();
        public void updateBankInfoStatusError(ApiHttpException e);

        public void reFreshError(ApiHttpException e);
        public void reFreshSuccess(SynchronizeInfo data);
    }

    interface IWaitedSynChronizePresenter extends IPresenter {
        public void queryBankInfoStatus(String bankInfoId);
        /**
         * An update needs both the bank info id and an operate works id.
         */
        public void updateBankInfoStatus(String bankInfoId,String operateWorksId);
        public void reFresh(String userId);
    }
}
