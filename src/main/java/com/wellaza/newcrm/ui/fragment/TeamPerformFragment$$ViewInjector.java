/*
 * inject looks up nineteen ids in source and casts each result to the field's declared type:
 * fifteen text views, two auto-height lists and two MPAndroidChart charts, one pie and one line.
 * reset sets the same nineteen fields back to null. A field added to TeamPerformFragment with
 * @InjectView needs a matching lookup here and a matching line in reset.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds the view fields of TeamPerformFragment to views in its layout by id.
 */
public class TeamPerformFragment$$ViewInjector {
  /**
   * Every lookup is required, so the view given as source must contain all nineteen ids; a missing
   * id stops injection with an error that names the field in quotes.
   */
  public static void inject(ButterKnife.Finder finder, final TeamPerformFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_tittle, "field 'mFirstTittle'");
    target.mFirstTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = (TextView) view;
    // Field names are used exactly as declared in the fragment, mToalShopNum and mLinehart
    // included, because they are assigned directly.
    view = finder.findRequiredView(source, R.id.total_shop_num, "field 'mToalShopNum'");
    target.mToalShopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_shop_num, "field 'mTodayShopNum'");
    target.mTodayShopNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_total_num, "field 'mTodayTotalNum'");
    target.mTodayTotalNum = (TextView) view;
    // These two ids hold the text views the fragment later fills from ordergt and orderlt.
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
    // Both lists are AutoHeightListView, matching the fragment's fields for the order table and
    // the rank list.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.rank_text, "field 'mRankText'");
    target.mRankText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rank_listview, "field 'mRankListView'");
    target.mRankListView = (AutoHeightListView) view;
    // These casts fail unless the views under these ids are a PieChart and a LineChart.
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLinehart'");
    target.mLinehart = (LineChart) view;
  }

  /**
   * Clears all nineteen references, so the fragment holds no views after unbinding.
   */
  public static void reset(TeamPerformFragment target) {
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
    target.mListView = null;
    target.mRankText = null;
    target.mRankListView = null;
    target.mChart = null;
    target.mLinehart = null;
  }
}
