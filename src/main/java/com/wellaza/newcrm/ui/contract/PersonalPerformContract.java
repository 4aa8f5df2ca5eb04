/*
 * Pairs a presenter of five order-analysis queries, each taking an int year, an int month and a
 * String shop id, with a view that has a success callback and an ApiHttpException-error callback
 * for each. In order, the success payloads are a TodayOrder, a NewSignOrder, a list of
 * TodayOrderSet, a Response-wrapped list of MonthOrder, and a list of RankData.
 */
package com.wellaza.newcrm.ui.contract;

import com.wellaza.newcrm.base.BaseView;
import com.wellaza.newcrm.base.IPresenter;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.exception.ApiHttpException;

import java.util.List;

public interface PersonalPerformContract {

    interface IPersonalPerformView extends BaseView{
        void queryOrderAnalyze1Success(TodayOrder todayOrder);
        void queryOrderAnalyze1Error(ApiHttpException e);
        void queryOrderAnalyze2Success(NewSignOrder newSignOrder);
        void queryOrderAnalyze2Error(ApiHttpException e);
        void queryOrderAnalyze3Success(List<TodayOrderSet> todayOrderSets);
        void queryOrderAnalyze3Error(ApiHttpException e);
        /**
         * This is the only callback here that receives the Response wrapper rather than its bare
         * payload.
         */
        void queryOrderAnalyze4Success(Response<List<MonthOrder>> response);
        void queryOrderAnalyze4Error(ApiHttpException e);
        void queryOrderAnalyze5Success(List<RankData> rankDatas);
        void queryOrderAnalyze5Error(ApiHttpException e);
    }

    interface IPersonalPerformPresenter extends IPresenter{
        void queryOrderAnalyze1(int year , int month, String shopId);
        void queryOrderAnalyze2(int year , int month, String shopId);
        void queryOrderAnalyze3(int year , int month, String shopId);
        void queryOrderAnalyze4(int year , int month, String shopId);
        void queryOrderAnalyze5(int year , int month, String shopId);
    }

}
