/*
 * Pairs a presenter of five order-analysis queries and one city query with a view that has success
 * and ApiHttpException-error callbacks for each. All five analysis queries take the same int year,
 * int month and String shop id. Their results differ in type: a TodayOrder, a NewSignOrder, a list
 * of TodayOrderSet, a Response-wrapped list of MonthOrder, and a list of RankData.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface PerformancemanagerContract1 {

    /**
     * Shares its simple name with the view nested in PerformancemanagerContract, so code that uses
     * both must qualify the name with its enclosing contract.
     */
    interface IPerformancemanagerView extends BaseView{
        void queryOrderAnalyze1Success(TodayOrder todayOrder);
        void queryOrderAnalyze1Error(ApiHttpException e);
        void queryOrderAnalyze2Success(NewSignOrder newSignOrder);
        void queryOrderAnalyze2Error(ApiHttpException e);
        void queryOrderAnalyze3Success(List<TodayOrderSet> todayOrderSets);
        void queryOrderAnalyze3Error(ApiHttpException e);
        /**
         * Only this result keeps its Response wrapper; the other analysis callbacks get their
         * payload directly.
         */
        void queryOrderAnalyze4Success(Response<List<MonthOrder>> response);
        void queryOrderAnalyze4Error(ApiHttpException e);
        void queryOrderAnalyze5Success(List<RankData> rankDatas);
        void queryOrderAnalyze5Error(ApiHttpException e);
        void queryCitisOnUserIdSuccess(List<City> citys);
        void queryCitisOnUserIdError(ApiHttpException e);
    }

    interface IPerformancemanagerPresenter extends IPresenter{
        void queryOrderAnalyze1(int year , int month, String shopId);
        void queryOrderAnalyze2(int year , int month, String shopId);
        void queryOrderAnalyze3(int year , int month, String shopId);
        void queryOrderAnalyze4(int year , int month, String shopId);
        void queryOrderAnalyze5(int year , int month, String shopId);
        /**
         * Takes no argument, unlike the analysis queries, and its success callback receives a list
         * of City entries.
         */
        void queryCitisOnUserId();
    }


}
