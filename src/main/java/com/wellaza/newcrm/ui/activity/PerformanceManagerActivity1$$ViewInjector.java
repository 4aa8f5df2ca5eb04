/*
 * Binds the activity's view fields to views found by resource id, and clears them again. inject
 * looks up each of the twenty-one ids in source through the Butter Knife finder, casts each result
 * to the field's declared type and stores it on target. reset sets every one of those fields back
 * to null. inject has to run once a layout holding all these ids exists in source, and any field
 * read after reset is null.
 */
package com.wellaza.newcrm.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

// Generated code from Butter Knife. Do not modify!
public class PerformanceManagerActivity1$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description instead of
   * returning null when an id is absent. A layout missing one of these ids therefore fails here,
   * not later as a null dereference. The cast after each lookup throws ClassCastException if the
   * view under that id has a different class, for example if R.id.chart were not a PieChart.
   */
  public static void inject(ButterKnife.Finder finder, final com.wellaza.newcrm.ui.activity.PerformanceManagerActivity1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_tittle, "field 'mFirstTittle'");
    target.mFirstTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_shop_num, "field 'mToalShopNum'");
    target.mToalShopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_shop_num, "field 'mTodayShopNum'");
    target.mTodayShopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_total_num, "field 'mTodayTotalNum'");
    target.mTodayTotalNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_yesterday_num1, "field 'mTodayYesterdayNum1'");
    target.mTodayYesterdayNum1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_yesterday_num2, "field 'mTodayYesterdayNum2'");
    target.mTodayYesterdayNum2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.this_month_shop_num, "field 'mThisMonthNum'");
    target.mThisMonthNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.last_month_shop_num, "field 'mLastMonthNum'");
    target.mLastMonthNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.this_month_order, "field 'mThisMonthOrder'");
    target.mThisMonthOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.last_month_order, "field 'mLastMonthOrder'");
    target.mLastMonthOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_order_num, "field 'mNewOrderNum'");
    target.mNewOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_order_growth, "field 'mNewOrderGrowth'");
    target.mNewOrderGrowth = (TextView) view;
    view = finder.findRequiredView(source, R.id.this_month_order_num, "field 'mThis_month_order_num'");
    target.mThis_month_order_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.rank_ll, "field 'mRankLl'");
    target.mRankLl = (LinearLayout) view;
    // Both list ids must hold the custom AutoHeightListView class, and the chart ids below must
    // hold the chart library's PieChart and LineChart.
    view = finder.findRequiredView(source, R.id.rank_listview, "field 'mRankListView'");
    target.mRankListView = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLinehart'");
    target.mLinehart = (LineChart) view;
    view = finder.findRequiredView(source, R.id.rank_text, "field 'mRankText'");
    target.mRankText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tittle_type_gl, "field 'mTittleTypeGl'");
    target.mTittleTypeGl = (GridView) view;
  }

  /**
   * Nulls the same twenty-one fields that inject fills, in the same order. A field added to inject
   * needs a matching line here, or its view stays referenced after reset.
   */
  public static void reset(com.wellaza.newcrm.ui.activity.PerformanceManagerActivity1 target) {
    target.mFirstTittle = null;
    target.mShopName = null;
    target.mToalShopNum = null;
    target.mTodayShopNum = null;
    target.mTodayTotalNum = null;
    target.mTodayYesterdayNum1 = null;
    target.mTodayYesterdayNum2 = null;
    target.mThisMonthNum = null;
    target.mLastMonthNum = null;
    target.mThisMonthOrder = null;
    target.mLastMonthOrder = null;
    target.mNewOrderNum = null;
    target.mNewOrderGrowth = null;
    target.mThis_month_order_num = null;
    target.mRankLl = null;
    target.mRankListView = null;
    target.mListView = null;
    target.mChart = null;
    target.mLinehart = null;
    target.mRankText = null;
    target.mTittleTypeGl = null;
  }
}
