/*
 * Remittance search contract: searchInfo takes a single string and the view gets a
 * RemittanceShopInfo, the same type the remittance list uses, with no error callback.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.RemittanceShopInfo;

public interface SearchRemittanceInfoContract {
    interface ISearchRemittanceInfoPresenter extends IPresenter{
        void searchInfo(String str);
    }
    interface ISearchRemittanceInfoView extends BaseView{
        void searchInfoSuccess(RemittanceShopInfo remittanceBInfos);
    }
}
