/*
 * Contract-list selection contract. The presenter declares only reFresh. The view receives a List
 * of Contract through loadSuccess, or through reFreshSuccess and reFreshError.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Contract;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface SelectContractContract {
    interface ISelectContractPresenter extends IPresenter{
        void reFresh();
    }
    interface ISelectContractView extends BaseView{
        void loadSuccess(List<Contract> list);
        void reFreshSuccess(List<Contract> list);
        void reFreshError(ApiHttpException e);
    }
}
