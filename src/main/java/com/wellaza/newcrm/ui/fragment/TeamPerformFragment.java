/*
 * Displays team-wide order figures using the same layout and presenter as the personal performance
 * page. initData relabels the shared layout, attaches empty adapters, configures the pie and line
 * charts, then fires five presenter queries with scope 2. Each query answers through its own
 * success callback, which fills one section: today's figures, monthly sign-ups, the order table
 * with its pie chart, the monthly trend line and the member ranking. Every error callback only
 * shows a toast and leaves its section as it was.
 */
package com.wellaza.newcrm.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.activity.PerformDetailedActivity;
import com.wellaza.newcrm.ui.adapter.PerformAdapter;
import com.wellaza.newcrm.ui.adapter.RankAdapter;
import com.wellaza.newcrm.ui.contract.PersonalPerformContract;
import com.wellaza.newcrm.ui.presenter.PersonalPerformPresenter;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.widget.AutoHeightListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组页面：与个人页面相同的订单分析（小组范围），另加本月组员排行榜
 */
public class TeamPerformFragment extends BaseFragment<PersonalPerformContract.IPersonalPerformPresenter> implements PersonalPerformContract.IPersonalPerformView {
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
    @InjectView(R.id.rank_text)
    TextView mRankText;
    @InjectView(R.id.rank_listview)
    AutoHeightListView mRankListView;
    @InjectView(R.id.chart)
    PieChart mChart;
    @InjectView(R.id.line_chart)
    LineChart mLinehart;
    /**
     * Both adapters are created in initData; initListener uses mAdapter, so it must run after
     * initData.
     */
    private PerformAdapter mAdapter;
    private RankAdapter mRankAdapter;

    /**
     * Pie slice colours, chosen by slice index modulo seven.
     */
    private String[] colors = new String[]{"#191970", "#12b7f5", "#FF0000", "#006400", "#195970", "#591970", "#191930"};

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_perform;
    }

    @Override
    protected PersonalPerformContract.IPersonalPerformPresenter setPresenter() {
        return new PersonalPerformPresenter(this);
    }

    @Override
    public void initData(PersonalPerformContract.IPersonalPerformPresenter presenter) {
        // The shared layout's labels are overwritten here for the team view, and the heading
        // carries the user's group name.
        mShopName.setText("小组商家数");
        mFirstTittle.setText("今日订单概况(" + User.getUserInfo().groupname + ")");
        mRankText.setText("本月组员排行榜");
        mAdapter = new PerformAdapter(null);
        mListView.setAdapter(mAdapter);
        mRankAdapter = new RankAdapter(null);
        mRankListView.setAdapter(mRankAdapter);
        // A zero hole radius draws a solid pie. Slice labels and the legend are switched off, and
        // the same list is shown row by row in mListView.
        mChart.setHoleRadius(0);
        mChart.setUsePercentValues(true);
        mChart.setDrawEntryLabels(false);
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.getLegend().setEnabled(false);
        mLinehart.setDescription(description);
        // Shown until queryOrderAnalyze4Success supplies data.
        mLinehart.setNoDataText("没有数据");
        // Only the left Y axis is drawn.
        mLinehart.getAxisRight().setEnabled(false);
        // 小组范围（2），第二个参数对应各自的回调
        getPresenter().queryOrderAnalyze1(2, 1, "");
        getPresenter().queryOrderAnalyze2(2, 2, "");
        getPresenter().queryOrderAnalyze3(2, 3, "");
        getPresenter().queryOrderAnalyze4(2, 4, "");
        // The five replies can arrive in any order, because each callback writes only its own
        // views and adapter.
        getPresenter().queryOrderAnalyze5(2, 5, "");
    }

    @Override
    protected void initListener() {
        mAdapter.setDetailsButtonListener(new PerformAdapter.DetailsButtonListener() {
            @Override
            public void onClick(int i) {
                // The row index i and the team scope 2 are passed on as the extras "params" and
                // "team"; the latter matches the scope used in the queries.
                Intent intent = new Intent(mActivity, PerformDetailedActivity.class);
                intent.putExtra("params", i);
                intent.putExtra("team", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryOrderAnalyze1Success(TodayOrder info) {
        // Appending to a string turns each value into text; an int passed straight to setText
        // would be read as a string resource id.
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
        // The rate gets a percent sign appended, so 12.5 shows as 12.5%.
        mNewOrderGrowth.setText(info.orderGrowthRate + "%");
    }

    @Override
    public void queryOrderAnalyze3Success(List<TodayOrderSet> info) {
        mAdapter.setDataAndRefresh(info);
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> color = new ArrayList<>();
        // One slice per item, sized by its key. With nine items the eighth and ninth reuse the
        // first two colours (7 % 7 = 0, 8 % 7 = 1), and an empty list yields a dataset with no
        // slices.
        for (int i = 0; i < info.size(); i++) {
            entries.add(new PieEntry(info.get(i).key));
            color.add(Color.parseColor(colors[i % colors.length]));
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(color);
        PieData pieData = new PieData(set);
        // Slice values are not drawn, so the chart shows only coloured proportions.
        pieData.setDrawValues(false);
        mChart.setData(pieData);
        mChart.invalidate();
    }

    @Override
    public void queryOrderAnalyze4Success(Response<List<MonthOrder>> response) {
        // The monthly total comes from totaldata and the plotted points come from data, so both
        // must be present in the same response.
        mThis_month_order_num.setText("本月总订单:" + response.totaldata.totalOrderNum);
        ArrayList<Entry> values = new ArrayList<>();
        for (MonthOrder monthOrder : response.data) {
            // Each point uses ordertime as x and ordernumber as y, in the order the list arrives.
            values.add(new Entry(monthOrder.ordertime, monthOrder.ordernumber));
        }
        LineDataSet set = new LineDataSet(values, "本月订单走势图");
        set.setColor(Color.RED);
        set.setCircleColor(Color.RED);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        // The line chart holds this single red series.
        mLinehart.setData(new LineData(dataSets));
        mLinehart.invalidate();
    }

    @Override
    public void queryOrderAnalyze5Success(List<RankData> response) {
        // The new response replaces the whole rank list.
        mRankAdapter.setDataAndRefresh(response);
    }

    /**
     * Like the other error callbacks, this leaves the section's earlier values on screen.
     */
    @Override
    public void queryOrderAnalyze1Error(ApiHttpException e) {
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
        ToastUtil.toastS(e.getMessage());
    }
}
