/*
 * Contract for a paged remittance list. loadMore and reFresh take no page arguments, so the calls
 * themselves carry no page position. The view receives a RemittanceShopInfo for the initial load,
 * for later pages and for a refresh.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.exception.ApiHttpException;

public interface RemittanceInfoContract {
    interface IRemittanceInfoPresenter extends IPresenter{
        void loadMore();
        void reFresh();
    }
    interface IRemittanceInfoView extends BaseView{
        /**
         * loadSuccess has no matching presenter request in this contract and no Error counterpart,
         * unlike loadMore and reFresh.
         */
        void loadSuccess(RemittanceShopInfo remittanceList);
        void loadMoreSuccess(RemittanceShopInfo remittanceList);
        void loadMoreError(ApiHttpException e);
        void reFreshSuccess(RemittanceShopInfo data);
        void reFreshError(ApiHttpException e);
    }
}
