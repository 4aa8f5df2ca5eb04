/*
 * Shows one person's order performance: counters for today and for this month against last month,
 * a pie chart with the matching list, and a line chart of this month's orders. initData labels the
 * header, sets up the list adapter and both charts, then fires four presenter queries. Each query
 * answers through its own Success or Error callback, which fills the matching views or shows a
 * toast. The charts must be set up before data arrives, and the list adapter is shared by the pie
 * callback and the detail-button listener.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseFragment;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.entity.TotalData;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.activity.PerformDetailedActivity;
import com.wellaza.newcrm.ui.adapter.PerformAdapter;
import com.wellaza.newcrm.ui.contract.PersonalPerformContract;
import com.wellaza.newcrm.ui.presenter.PersonalPerformPresenter;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面
 */
public class PersonalPerformFragment extends BaseFragment<PersonalPerformContract.IPersonalPerformPresenter> implements PersonalPerformContract.IPersonalPerformView {
    @InjectView(R.id.first_tittle)
    TextView mFirstTittle;
    @InjectView(R.id.shop_name)
    TextView mShopName;
    @InjectView(R.id.total_shop_num)
    TextView mToalShopNum;
    @InjectView(R.id.today_shop_num)
    TextView mTodayShopNum;
    @InjectView(R.id.today_total_num)
    TextView mTodayTotalNum;
    @InjectView(R.id.today_yesterday_num1)
    TextView mTodayYesterdayNum1;
    @InjectView(R.id.today_yesterday_num2)
    TextView mTodayYesterdayNum2;
    @InjectView(R.id.this_month_shop_num)
    TextView mThisMonthNum;
    @InjectView(R.id.last_month_shop_num)
    TextView mLastMonthNum;
    @InjectView(R.id.this_month_order)
    TextView mThisMonthOrder;
    @InjectView(R.id.last_month_order)
    TextView mLastMonthOrder;
    @InjectView(R.id.new_order_num)
    TextView mNewOrderNum;
    @InjectView(R.id.new_order_growth)
    TextView mNewOrderGrowth;
    @InjectView(R.id.this_month_order_num)
    TextView mThis_month_order_num;
    @InjectView(R.id.listview)
    AutoHeightListView mListView;
    @InjectView(R.id.rank_ll)
    LinearLayout mRankLl;
    @InjectView(R.id.chart)
    PieChart mChart;
    @InjectView(R.id.line_chart)
    LineChart mLinehart;
    /**
     * Starts empty in initData, is refilled by queryOrderAnalyze3Success, and supplies the row
     * index passed to the detail screen.
     */
    private PerformAdapter mAdapter;

    /**
     * Pie slice colors, taken by position: the slice at index i uses colors[i % colors.length], so
     * colors repeat after seven entries.
     */
    private String[] colors = new String[]{"#191970", "#12b7f5", "#FF0000", "#006400", "#195970", "#591970", "#191930"};

    /**
     * Names the layout that holds every id bound by the view injector.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_perform;
    }

    @Override
    protected PersonalPerformContract.IPersonalPerformPresenter setPresenter() {
        return new PersonalPerformPresenter(this);
    }

    /**
     * Charts are set up before the queries are sent, so any response that arrives already finds
     * configured charts. The four calls differ only in their second argument, 1 to 4, and each one
     * is answered by the callback with the same number. The rank section is hidden here and
     * queryOrderAnalyze5Success does nothing, so rank data never shows on this screen.
     */
    @Override
    public void initData(PersonalPerformContract.IPersonalPerformPresenter presenter) {
        mShopName.setText("负责商家数");
        mFirstTittle.setText("今日订单概况");
        // Starts with no rows; the pie callback fills it later through setDataAndRefresh.
        mAdapter = new PerformAdapter(null);
        mListView.setAdapter(mAdapter);
        initPieChart();
        initmLinehart();
        getPresenter().queryOrderAnalyze1(1, 1, "");
        getPresenter().queryOrderAnalyze2(1, 2, "");
        getPresenter().queryOrderAnalyze3(1, 3, "");
        getPresenter().queryOrderAnalyze4(1, 4, "");
        mRankLl.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics event each time the fragment returns to the foreground, not only on
        // its first display.
        MobclickAgent.onEvent(mActivity, "0043");
    }

    /**
     * Sets up the look of the empty line chart. queryOrderAnalyze4Success only adds data and does
     * not change these settings. Only the left axis shows values, and no grid lines are drawn on
     * any axis.
     */
    private void initmLinehart() {
        Description description = new Description();
        description.setText("");
        description.setTextColor(0x12b7f5);
        description.setTextSize(20);
        mLinehart.setDescription(description);
        mLinehart.setNoDataText("没有数据");
        mLinehart.setNoDataTextColor(0x12b7f5);
        mLinehart.setDrawGridBackground(false);
        mLinehart.setDrawBorders(false);
        // 是否能双击放大
        mLinehart.setDoubleTapToZoomEnabled(false);
        YAxis rightAxis = mLinehart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = mLinehart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // Makes the y axis start at zero, so small monthly counts are not stretched to fill the
        // chart height.
        leftAxis.setStartAtZero(true);
        XAxis xAxis = mLinehart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mLinehart.getAxisLeft().setDrawGridLines(false);
        mLinehart.getAxisRight().setDrawGridLines(false);
        mLinehart.getXAxis().setDrawGridLines(false);
    }

    /**
     * Draws a solid pie: no centre hole, no transparent ring, no labels and no legend. The list
     * beside it acts as the key.
     */
    private void initPieChart() {
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0f);

// disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        // Slices are drawn as shares of the total, so each slice's size is its key divided by the
        // sum of all keys.
        mChart.setUsePercentValues(true);

// hide pie slice labels
        mChart.setDrawEntryLabels(false);
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Uses mAdapter, so initData must have created it before this listener is attached.
     */
    @Override
    protected void initListener() {
        mAdapter.setDetailsButtonListener(new PerformAdapter.DetailsButtonListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent(mActivity, PerformDetailedActivity.class);
                // Passes the clicked row index as "params", and "team" as 1, to the detail screen.
                intent.putExtra("params", i);
                intent.putExtra("team", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryOrderAnalyze1Success(TodayOrder info) {
        // Appending "" turns each number into text; setText with a plain int would instead be read
        // as a string resource id.
        mToalShopNum.setText(info.totalShop + "");
        mTodayShopNum.setText(info.todaySignShop + "");
        mTodayTotalNum.setText(info.totalOrderNumber + "");
        mTodayYesterdayNum1.setText(info.ordergt + "");
        mTodayYesterdayNum2.setText(info.orderlt + "");
    }

    @Override
    public void queryOrderAnalyze2Success(NewSignOrder info) {
        mThisMonthNum.setText(info.monthSignShop + "");
        mLastMonthNum.setText(info.lastMonthSighShop + "");
        mThisMonthOrder.setText(info.totalOrderNumber + "");
        mLastMonthOrder.setText(info.lataTotalOrderNumber + "");
        mNewOrderNum.setText(info.orderGrowth + "");
        // The rate is shown as received with a percent sign added, so 12.5 becomes "12.5%"; no
        // rounding or scaling is done here.
        mNewOrderGrowth.setText(info.orderGrowthRate + "%");
    }

    @Override
    public void queryOrderAnalyze3Success(List<TodayOrderSet> info) {
        // The list and the pie use the same list in the same order, so row i and slice i stand for
        // the same item and share a colour position.
        mAdapter.setDataAndRefresh(info);
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        ArrayList<Integer> color = new ArrayList<>();
        // Colours are picked by position and wrap around; with nine items, items 7 and 8 reuse
        // colors[0] and colors[1].
        for (int i = 0; i < info.size(); i++) {
            color.add(Color.parseColor(colors[i % colors.length]));
        }
        for (TodayOrderSet todayOrderSet : info) {
            // Only the key value becomes a slice, with no label, which fits the hidden entry
            // labels.
            pieEntryList.add(new PieEntry(todayOrderSet.key));
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(10f);
        pieDataSet.setColors(color);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        mChart.setData(pieData);
        // Clears any slice left selected from the previous data before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Puts the month's total into the header text and plots one point per MonthOrder, with
     * ordertime on the x axis and ordernumber on the y axis. After the first response the existing
     * data set is reused and only its values are swapped. Colours, formatter and fill are set only
     * the first time.
     */
    @Override
    public void queryOrderAnalyze4Success(Response<List<MonthOrder>> response) {
        TotalData totaldata = response.totaldata;
        mThis_month_order_num.setText("本月总订单:" + totaldata.totalOrderNum);
        List<MonthOrder> info = response.data;
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (MonthOrder monthOrder : info) {
            values.add(new Entry(monthOrder.ordertime, monthOrder.ordernumber));
        }
        LineDataSet set;
        // Once the chart holds a data set, later responses land here. Both notify calls are needed
        // so the chart recomputes its range from the new values.
        if (mLinehart.getData() != null && ((LineData) mLinehart.getData()).getDataSetCount() > 0) {
            set = (LineDataSet) ((LineData) mLinehart.getData()).getDataSetByIndex(0);
            set.setValues(values);
            ((LineData) mLinehart.getData()).notifyDataChanged();
            mLinehart.notifyDataSetChanged();
        } else {
            set = new LineDataSet(values, "本月订单走势图");
            set.setColor(Color.RED);
            set.setCircleColor(Color.RED);
            set.setLineWidth(1f);
            set.setCircleRadius(1f);
            set.setHighlightEnabled(false);
            set.setValueTextSize(9f);
            set.setDrawFilled(false);
            // Shows values as whole numbers with grouping commas; 1234.6 is shown as "1,235".
            DecimalFormat mFormat = new DecimalFormat("###,###,##0");
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            // Uses the drawable fill only on API level 18 or newer and a plain colour on older
            // devices. Filling itself is switched off above, so this only matters if setDrawFilled
            // is turned on.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.daka);
                set.setFillDrawable(drawable);
            } else {
                set.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mLinehart.setData(data);
            mLinehart.invalidate();
        }
    }

    @Override
    public void queryOrderAnalyze5Success(List<RankData> response) {

    }

    @Override
    public void queryOrderAnalyze1Error(ApiHttpException e) {
        // Each error callback only shows the message as a short toast and leaves the views as they
        // were.
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void queryOrderAnalyze2Error(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void queryOrderAnalyze3Error(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void queryOrderAnalyze4Error(ApiHttpException e) {
        ToastUtil.toastS(e.getMessage());
    }

    @Override
    public void queryOrderAnalyze5Error(ApiHttpException e) {

    }
}
