/*
 * Pairs a view that receives a List of BankRate with a presenter declaring no requests of its own;
 * no failure callback is declared.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.BankRate;

import java.util.List;

public interface BankRateContract {
    interface IBankRateView extends BaseView {

        void loadSuccess(List<BankRate> bankRateList);
    }

    interface IBankRatePresenter extends IPresenter {



    }
}
