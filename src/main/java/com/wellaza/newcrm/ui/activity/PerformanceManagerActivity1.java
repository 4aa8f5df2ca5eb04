/*
 * Shows an order-performance dashboard for the signed-in user. It covers counts for today and for
 * this and last month, a pie chart and list built from the third query, a line chart of ordertime
 * against ordernumber from the fourth, and, for group or city tabs, a ranking list. initData
 * builds the tab titles: a personal tab, a group tab when roletype is 1, and city tabs fetched
 * when position is 1. It then prepares the charts and adapters and loads the personal view. showUI
 * sends up to five numbered presenter queries for the chosen tab; each Success callback fills its
 * own views and each Error callback toasts the exception message. Tab clicks update the shared
 * teamType and code fields, which the details button forwards to PerformDetailedActivity.
 */
package com.wellaza.newcrm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.base.BaseActivity;
import com.wellaza.newcrm.entity.City;
import com.wellaza.newcrm.entity.MonthOrder;
import com.wellaza.newcrm.entity.NewSignOrder;
import com.wellaza.newcrm.entity.Ptittles;
import com.wellaza.newcrm.entity.RankData;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.TodayOrder;
import com.wellaza.newcrm.entity.TodayOrderSet;
import com.wellaza.newcrm.entity.TotalData;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.ui.adapter.PerformAdapter;
import com.wellaza.newcrm.ui.adapter.RankAdapter;
import com.wellaza.newcrm.ui.adapter.TittleItemAdapter;
import com.wellaza.newcrm.ui.contract.PerformancemanagerContract1;
import com.wellaza.newcrm.ui.presenter.PerformManagerPresenter1;
import com.wellaza.newcrm.utils.LogUtil;
import com.wellaza.newcrm.utils.ToastUtil;
import com.wellaza.newcrm.utils.ViewUtil;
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
 * Serves as the view side of the performance contract: the presenter created in setPresenter
 * reports back through the Success and Error methods below.
 */
public class PerformanceManagerActivity1 extends BaseActivity<PerformancemanagerContract1.IPerformancemanagerPresenter> implements PerformancemanagerContract1.IPerformancemanagerView {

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
    /**
     * Pie slice colours, used by index. With more than seven TodayOrderSet items, the colours
     * repeat in queryOrderAnalyze3Success.
     */
    private String[] colors = {"#191970", "#12b7f5",
            "#FF0000", "#006400",
            "#195970", "#591970",
            "#191930"};
    /**
     * Backs mListView with the third query's results; its details button opens
     * PerformDetailedActivity for the clicked row.
     */
    private PerformAdapter mAdapter;

    @InjectView(R.id.rank_ll)
    LinearLayout mRankLl;
    @InjectView(R.id.rank_listview)
    AutoHeightListView mRankListView;
    @InjectView(R.id.listview)
    AutoHeightListView mListView;
    @InjectView(R.id.chart)
    PieChart mChart;
    @InjectView(R.id.line_chart)
    LineChart mLinehart;
    @InjectView(R.id.rank_text)
    TextView mRankText;//排行榜标题
    @InjectView(R.id.tittle_type_gl)
    GridView mTittleTypeGl;

    /**
     * Changed only by tab clicks and sent as the "team" extra; the start value of 1 matches the
     * personal view that initData loads.
     */
    private int teamType = 1;//团队类型  1个人 2小组 3城市

    /**
     * Tab titles in grid order; a click uses its position as the index here, so city tabs appended
     * later follow the personal and optional group entries.
     */
    private ArrayList<Ptittles> tittles;
    private TittleItemAdapter dishItemAdapter;
    private LayoutInflater mInflater;
    /**
     * Code of the last clicked tab, handed to PerformDetailedActivity; it stays null until a tab
     * is clicked, even though the personal view is shown at start.
     */
    private String code;
    private RankAdapter rankAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_perform1;
    }

    /**
     * The new presenter receives this activity as its view, so its results arrive in the callbacks
     * below.
     */
    @Override
    protected PerformancemanagerContract1.IPerformancemanagerPresenter setPresenter() {
        return new PerformManagerPresenter1(this);
    }

    @Override
    public void initData(PerformancemanagerContract1.IPerformancemanagerPresenter presenter) {

        tittles = new ArrayList<>();
        User info = User.getUserInfo();
        tittles.add(new Ptittles("个人", "个人业绩分析"));
        // The group tab is offered only to users whose roletype is 1.
        if (info.roletype == 1) {
            tittles.add(new Ptittles("小组", "小组业绩分析"));
        }
        dishItemAdapter = new TittleItemAdapter(tittles);
        mTittleTypeGl.setAdapter(dishItemAdapter);
        // The ranking adapter starts with no data and is filled by queryOrderAnalyze5Success.
        rankAdapter = new RankAdapter(null);
        mRankListView.setAdapter(rankAdapter);

        // For position 1, grid sizing waits for queryCitisOnUserIdSuccess, after the city tabs are
        // appended; otherwise the tab set is final here and the grid is sized at once.
        if (User.getPosition() == 1) {
            presenter.queryCitisOnUserId();
        } else {
            int itemWidth = ViewUtil.dp2px(120);
            int itemPaddingH = ViewUtil.dp2px(10);
            // Each column takes its width plus one spacing, with one column per tab, so all tabs
            // sit on a single row. For the two tabs a roletype 1 user gets, the grid is 2 × (120 +
            // 10) = 260 dp wide, converted to pixels.
            int gridviewWidth = (int) (tittles.size() * (itemWidth + itemPaddingH));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            mTittleTypeGl.setLayoutParams(params);
            mTittleTypeGl.setColumnWidth(itemWidth);
            mTittleTypeGl.setHorizontalSpacing(itemPaddingH);
            mTittleTypeGl.setStretchMode(GridView.NO_STRETCH);
            mTittleTypeGl.setNumColumns(tittles.size());
        }

        // Loads the personal view first, consistent with teamType starting at 1.
        showUI("个人", "");
        initPieChart();
        initmLinehart();

        // The list adapter also starts empty; queryOrderAnalyze3Success fills it.
        mAdapter = new PerformAdapter(null);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Picks the view by matching code against the personal and group words; any other code is
     * taken as a city code and passed to every query. In each query the first argument is the team
     * type (1, 2 or 3) and the second is the query number, whose Success callback updates the
     * matching views. The personal view sends no fifth query and hides the ranking section; group
     * and city send all five and show it under their own heading.
     */
    private void showUI(String code, String name) {
        if ("个人".equals(code)) {
            mShopName.setText("负责商家数");
            mFirstTittle.setText("今日订单概况");
            getPresenter().queryOrderAnalyze1(1, 1, "");
            getPresenter().queryOrderAnalyze2(1, 2, "");
            getPresenter().queryOrderAnalyze3(1, 3, "");
            getPresenter().queryOrderAnalyze4(1, 4, "");
            mRankLl.setVisibility(View.GONE);
        } else if ("小组".equals(code)) {
            mShopName.setText("小组商家数");
            // The heading appends the group name from the stored user info.
            mFirstTittle.setText("今日订单概况(" + User.getUserInfo().groupname + ")");
            mRankText.setText("本月组员排行榜");
            getPresenter().queryOrderAnalyze1(2, 1, "");
            getPresenter().queryOrderAnalyze2(2, 2, "");
            getPresenter().queryOrderAnalyze3(2, 3, "");
            getPresenter().queryOrderAnalyze4(2, 4, "");
            getPresenter().queryOrderAnalyze5(2, 5, "");
            mRankLl.setVisibility(View.VISIBLE);
        } else {
            mShopName.setText("城市商家数");
            mFirstTittle.setText("今日订单概况");
            mRankText.setText("本月城市排行榜");
            getPresenter().queryOrderAnalyze1(3, 1, code);
            getPresenter().queryOrderAnalyze2(3, 2, code);
            getPresenter().queryOrderAnalyze3(3, 3, code);
            getPresenter().queryOrderAnalyze4(3, 4, code);
            getPresenter().queryOrderAnalyze5(3, 5, code);
            mRankLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports an analytics event through MobclickAgent each time the screen returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "0044");
    }

    /**
     * Sets up the line chart once: an empty description, a no-data message, double-tap zoom off,
     * no right axis, a left axis starting at zero and the x axis drawn at the bottom.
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
        mLinehart.setDoubleTapToZoomEnabled(false);

        YAxis rightAxis = mLinehart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis yAxis = mLinehart.getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(false);
        yAxis.setStartAtZero(true);

        XAxis xAxis = mLinehart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // These calls come after the axis setup, so grid lines end up off on all three axes.
        mLinehart.getAxisLeft().setDrawGridLines(false);
        mLinehart.getAxisRight().setDrawGridLines(false);
        mLinehart.getXAxis().setDrawGridLines(false);
    }

    /**
     * Makes a solid pie with no hole or transparent ring that cannot be rotated. Entry labels,
     * description and legend are all hidden.
     */
    private void initPieChart() {
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0);
        mChart.setRotationEnabled(false);
        mChart.setUsePercentValues(true);
        mChart.setDrawEntryLabels(false);
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }


    /**
     * Reads mAdapter, so this must run after initData has created it; before then the field is
     * null.
     */
    @Override
    protected void initListener() {
        mAdapter.setDetailsButtonListener(new PerformAdapter.DetailsButtonListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getBaseContext(), PerformDetailedActivity.class);
                // params carries the clicked row position, team the current teamType and code the
                // last clicked tab code.
                intent.putExtra("params", position);
                intent.putExtra("team", teamType);
                intent.putExtra("code", code);
                startActivity(intent);

            }
        });
        mTittleTypeGl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The team type follows from the title name: a name containing the personal word
                // gives 1, the group word gives 2, and anything else, such as a city title, gives
                // 3.
                String name = tittles.get(position).name;
                if (name.contains("个人"))
                    teamType = 1;
                else if (name.contains("小组"))
                    teamType = 2;
                else teamType = 3;
                code = tittles.get(position).code;
                showUI(tittles.get(position).code, tittles.get(position).name);
                // Marks the clicked tab and invalidates the grid so the selection redraws.
                dishItemAdapter.setSelectedPosition(position);
                dishItemAdapter.notifyDataSetInvalidated();
            }
        });

    }

    /**
     * Appends one tab per city after the existing tabs. A null or empty list leaves the tabs
     * unchanged, but the grid is still refreshed and resized below.
     */
    @Override
    public void queryCitisOnUserIdSuccess(List<City> list) {
        if (list != null && list.size() > 0) {
            for (City city : list) {
                tittles.add(new Ptittles(city.code, city.name + "业绩分析"));
            }
        }
        LogUtil.i(tittles.size() + "-==============");
        dishItemAdapter.setDataAndRefresh(tittles);

        int itemWidth = ViewUtil.dp2px(120);
        // City grids use 20 dp spacing instead of 10. For example, personal, group and two cities
        // give 4 × (120 + 20) = 560 dp of grid width.
        int itemPaddingH = ViewUtil.dp2px(20);
        int gridviewWidth = (int) (tittles.size() * (itemWidth + itemPaddingH));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mTittleTypeGl.setLayoutParams(params);
        mTittleTypeGl.setColumnWidth(itemWidth);
        mTittleTypeGl.setHorizontalSpacing(itemPaddingH);
        mTittleTypeGl.setStretchMode(GridView.NO_STRETCH);
        mTittleTypeGl.setNumColumns(tittles.size());
    }

    @Override
    public void queryCitisOnUserIdError(ApiHttpException e) {
        toast(e.getMessage());
    }

    /**
     * Concatenating with an empty string turns each value into text, so setText gets a
     * CharSequence; passing a bare number to TextView.setText(int) would be treated as a resource
     * id.
     */
    @Override
    public void queryOrderAnalyze1Success(TodayOrder info) {
        //负责商家数
        mToalShopNum.setText("" + info.totalShop);
        //今日签约
        mTodayShopNum.setText("" + info.todaySignShop);
        //今日总订单数
        mTodayTotalNum.setText("" + info.totalOrderNumber);
        //今日超昨日
        mTodayYesterdayNum1.setText("" + info.ordergt);
        //今日低于
        mTodayYesterdayNum2.setText("" + info.orderlt);


    }

    @Override
    public void queryOrderAnalyze2Success(NewSignOrder info) {
        mThisMonthNum.setText("" + info.monthSignShop);
        mLastMonthNum.setText("" + info.lastMonthSighShop);

        mThisMonthOrder.setText("" + info.totalOrderNumber);
        mLastMonthOrder.setText("" + info.lataTotalOrderNumber);

        mNewOrderNum.setText("" + info.orderGrowth);
        // The rate is shown as received with a percent sign appended, so 12.5 becomes "12.5%".
        mNewOrderGrowth.setText(info.orderGrowthRate + "%");

    }

    @Override
    public void queryOrderAnalyze3Success(List<TodayOrderSet> info) {
        mAdapter.setDataAndRefresh(info);

        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        for (TodayOrderSet todayOrderSet : info) {
            // Each slice is sized by the item's key value alone, with no label.
            PieEntry pieEntry = new PieEntry(todayOrderSet.key);
            pieEntryList.add(pieEntry);
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        ArrayList<Integer> color = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            // Colours are picked by position modulo the palette size, so a ninth item (i = 8) gets
            // colors[1].
            color.add(Color.parseColor(colors[i % colors.length]));
        }
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(10f);
        pieDataSet.setColors(color);
        PieData pieData = new PieData(pieDataSet);
        // Slice values are not drawn on the chart.
        pieData.setDrawValues(false);
        mChart.setData(pieData);// 饼图数据
        // Passing null clears any slice highlight left over from an earlier tab's data.
        mChart.highlightValues(null);// 不设置高亮
        mChart.invalidate();
    }

    /**
     * Shows the month total from totaldata, then plots each MonthOrder as a point with ordertime
     * on x and ordernumber on y.
     */
    @Override
    public void queryOrderAnalyze4Success(Response<List<MonthOrder>> response) {
        TotalData totaldata = response.totaldata;
        mThis_month_order_num.setText("本月总订单:" + totaldata.totalOrderNum);

        List<MonthOrder> info = response.data;
        ArrayList<Entry> values = new ArrayList<>();
        for (MonthOrder monthOrder : info) {
            Entry entry = new Entry(monthOrder.ordertime, monthOrder.ordernumber);
            values.add(entry);
        }
        // On later loads the existing first data set is reused and only its values are replaced,
        // so the styling applied below stays; both the data and the chart are then told to
        // recompute. The first load builds and styles a new set.
        if (mLinehart.getData() != null && mLinehart.getData().getDataSetCount() > 0) {
            LineDataSet linedataset = (LineDataSet) mLinehart.getData().getDataSetByIndex(0);
            linedataset.setValues(values);
            mLinehart.getData().notifyDataChanged();
            mLinehart.notifyDataSetChanged();
        } else {
            LineDataSet linedataset = new LineDataSet(values, "本月订单走势图");
            linedataset.setColor(Color.RED);
            linedataset.setCircleColor(Color.RED);
            linedataset.setLineWidth(1f);
            linedataset.setCircleRadius(1f);
            linedataset.setHighlightEnabled(false);
            linedataset.setValueTextSize(9f);
            linedataset.setDrawFilled(false);
            // Formats point labels as whole numbers with thousands grouping; for example,
            // 1234567.4 shows as 1,234,567.
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
            linedataset.setValueFormatter(new IValueFormatter() {

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    return mFormat.format(value);
                }
            });
            if (Utils.getSDKInt() >= 18) {

                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.daka);
                linedataset.setFillDrawable(drawable);
            } else {
                linedataset.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(linedataset);
            LineData data = new LineData(dataSets);
            mLinehart.setData(data);
            mLinehart.invalidate();
        }
    }


    /**
     * Fills the ranking list; only the group and city views request this query.
     */
    @Override
    public void queryOrderAnalyze5Success(List<RankData> info) {
        rankAdapter.setDataAndRefresh(info);
    }

    /**
     * A failed query only shows the exception message; its views keep whatever an earlier success
     * filled in.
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
