/*
 * Pairs a presenter that requests a shop's order-detail analysis for an int year, an int month and
 * a String shop id with a view that receives a list of Analyze entries or an ApiHttpException.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.Analyze;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface PerformDetailedContract {

    interface IPerformDetailedView extends BaseView{
        void queryShopOrderDetailAnalyzeSuccess(List<Analyze> analyzes);
        void queryShopOrderDetailAnalyzeError(ApiHttpException e);
    }

    interface IPerformDetailedPresenter extends IPresenter{
        void queryShopOrderDetailAnalyze(int year, int month , String shopId);
    }

}
