/*
 * Binds each view field of PersonalPerformFragment to its view in the layout and clears those
 * fields again. inject looks up every id through the finder and casts the result to the field's
 * declared type, while reset sets the same eighteen fields back to null. The two methods must stay
 * in step with the @InjectView fields of the fragment: a field added there but missing here is
 * never bound or released.
 */
package com.wellaza.newcrm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class PersonalPerformFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with an error that names the
   * field from the third argument, rather than leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final PersonalPerformFragment target, Object source) {
    // One local View is reused for every lookup and is cast right away, so a layout whose view has
    // a different class fails with a ClassCastException here.
    View  view = finder.findRequiredView(source, R.id.first_tittle, "field 'mFirstTittle'");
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
    // The three widgets from project and chart libraries are cast the same way as the text views,
    // so the layout must declare exactly these classes for these ids.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (AutoHeightListView) view;
    view = finder.findRequiredView(source, R.id.rank_ll, "field 'mRankLl'");
    target.mRankLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLinehart'");
    target.mLinehart = (LineChart) view;
  }

  /**
   * Drops every reference that inject set, so the fragment no longer holds views from a torn-down
   * layout; touching any of these fields after this call sees null.
   */
  public static void reset(PersonalPerformFragment target) {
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
    target.mRankLl = null;
    target.mChart = null;
    target.mLinehart = null;
  }
}
