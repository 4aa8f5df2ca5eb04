/*
 * Robolectric tests for the business-analysis screens, run against a BackendStub that is restarted
 * for each test and seeded with orders on today, yesterday and last month. Most checks go through
 * openHangzhou, which logs in, waits for the user's own figures, switches to a city tab and waits
 * again until every part of the screen shows city data. Assertions read rendered text through the
 * text, texts and rows helpers and chart values through values. FIRST selects the expected monthly
 * totals, because on the 1st of a month yesterday's orders count toward the previous month.
 */
package com.wellaza.newcrm.perform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.PerformDetailedActivity;
import com.wellaza.newcrm.ui.activity.PerformanceManagerActivity;
import com.wellaza.newcrm.ui.activity.PerformanceManagerActivity1;
import com.wellaza.newcrm.widget.MainViewPager;
import com.wellaza.newcrm.widget.PagerSlidingTabStrip;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.wellaza.newcrm.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /** On the 1st, yesterday's seeded orders (7) fall in last month. */
    private static final boolean FIRST = LocalDate.now().getDayOfMonth() == 1;

    /**
     * A new stub is made in setUp for each test and stopped in tearDown.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // 李娜 picks her city 杭州: figures, pie, line and ranking are those of the city's four shops.
    @Test
    public void businessAnalysisOfTheChosenCity() throws Exception {
        Activity a = openHangzhou();
        // The views in order are total shops, shops with orders today, today's orders, and the two
        // day-over-day differences. The city has 4 shops and 8 orders today.
        assertEquals(Arrays.asList("4", "1", "8", "1", "1"), texts(a, R.id.total_shop_num, R.id.today_shop_num,
                R.id.today_total_num, R.id.today_yesterday_num1, R.id.today_yesterday_num2));
        assertEquals("城市商家数", text(a, R.id.shop_name));
        // Growth is (this month - last month) / last month. On the 1st, (8 - 13) / 13 = -38.46%,
        // because yesterday's 7 orders have moved to last month. On other days, (15 - 6) / 6 =
        // 150.0%.
        assertEquals(FIRST ? Arrays.asList("1", "1", "8", "13", "-5", "-38.46%") : Arrays.asList("1", "1", "15", "6", "9", "150.0%"),
                texts(a, R.id.this_month_shop_num, R.id.last_month_shop_num, R.id.this_month_order,
                        R.id.last_month_order, R.id.new_order_num, R.id.new_order_growth));

        PieDataSet pie = ((PieChart) a.findViewById(R.id.chart)).getData().getDataSet();
        // The slices count shops by today's orders: 1 with none, 2 with one or two, 1 with three
        // or more. Together they make the city's 4 shops.
        assertEquals(Arrays.asList(1f, 2f, 1f), values(pie.getValues()));
        // Colors are compared in slice order, so each bucket must keep its own color.
        assertEquals(Arrays.asList(Color.parseColor("#191970"), Color.parseColor("#12b7f5"), Color.parseColor("#FF0000")), pie.getColors());
        assertEquals(Arrays.asList("今日未开单(1家)", "今日1-2单(2家)", "今日3单及以上(1家)"), rows(a, R.id.listview, R.id.view_text));

        LineDataSet line = (LineDataSet) ((LineChart) a.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        // The last point of the line is today: x is the day of the month and y is today's 8
        // orders.
        Entry today = line.getEntryForIndex(line.getEntryCount() - 1);
        assertEquals(LocalDate.now().getDayOfMonth(), (int) today.getX());
        assertEquals(8f, today.getY(), 0f);
        assertEquals("本月总订单:" + (FIRST ? 8 : 15), text(a, R.id.this_month_order_num));

        assertEquals("本月城市排行榜", text(a, R.id.rank_text));
        // The ranking is shown on the city tab; on the personal tab it is hidden (checked in the
        // manager test).
        assertEquals(View.VISIBLE, a.findViewById(R.id.rank_ll).getVisibility());
        assertEquals(Arrays.asList("李娜", "张伟", "王强"), rows(a, R.id.rank_listview, R.id.name));
        // The three ranking columns are read row by row, so position i of each list describes the
        // same person.
        assertEquals(Arrays.asList("1", "2", "3"), rows(a, R.id.rank_listview, R.id.rank));
        assertEquals(Arrays.asList("6", "2", "0"), rows(a, R.id.rank_listview, R.id.todayOrderNum));
        assertEquals(Arrays.asList("1", "0", "0"), rows(a, R.id.rank_listview, R.id.new_sign));
    }

    // Opening the "1-2 orders" row lists those shops of 杭州 with their orders today.
    @Test
    public void rowOpensTheShopsOrderDetail() throws Exception {
        Activity a = openHangzhou();
        AdapterView<?> list = a.findViewById(R.id.listview);
        // Builds the row view at position 1, the "1-2 orders" bucket, and clicks its text, which
        // starts the detail screen.
        list.getAdapter().getView(1, null, (ViewGroup) list).findViewById(R.id.view_text).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PerformDetailedActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PerformDetailedActivity.class, intent).setup().get();
        // The detail list loads asynchronously; the title and rows are read only after both shops
        // are present.
        TestSupport.await(() -> ((AdapterView<?>) detail.findViewById(R.id.ana_listview)).getCount() == 2);
        assertEquals("商家订单分析(2)", ((TitleBarView) detail.findViewById(R.id.cs_title)).mTitle.getText().toString());
        assertEquals(Arrays.asList("武林花店(4004)", "文三路面馆(4002)"), rows(detail, R.id.ana_listview, R.id.shop_name));
        // One row's ana_item text joins today's order count, the address and the BD with line
        // breaks.
        assertEquals("今日订单数：2\n杭州市拱墅区武林路20号\nBD：张伟", rows(detail, R.id.ana_listview, R.id.ana_item).get(0));
    }

    // The tabbed screen opens from a plain intent with its personal and team pages for 张伟 (group leader).
    @Test
    public void performanceManagerOpensWithPersonalAndTeamTabs() throws Exception {
        login("10001", "zw123456");
        // Started with an empty intent, carrying no extras.
        Activity a = Robolectric.buildActivity(PerformanceManagerActivity.class, new Intent()).setup().get();
        assertEquals("经营分析", ((TitleBarView) a.findViewById(R.id.ass_button)).mTitle.getText().toString());
        // The tab strip's first child is the container that holds one text view per tab.
        ViewGroup tabs = (ViewGroup) ((PagerSlidingTabStrip) a.findViewById(R.id.shop_signed_tabs)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("个人业绩分析", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("小组业绩分析", ((TextView) tabs.getChildAt(1)).getText().toString());

        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((MainViewPager) a.findViewById(R.id.shop_signed_viewPager)).getAdapter();
        // Each page's view comes from its fragment through getItem, and both are waited on
        // together because they load separately.
        View personal = pages.getItem(0).getView(), team = pages.getItem(1).getView();
        TestSupport.await(() -> text(personal, R.id.today_total_num).equals("6") && rows(team, R.id.rank_listview, R.id.name).size() == 1);
        assertEquals("3", text(personal, R.id.total_shop_num));
        // The personal page hides its ranking block.
        assertEquals(View.GONE, personal.findViewById(R.id.rank_ll).getVisibility());
        assertEquals("今日订单概况(华东市场一组)", text(team, R.id.first_tittle));
        assertEquals(Arrays.asList("张伟"), rows(team, R.id.rank_listview, R.id.name));
        assertEquals(Arrays.asList("6"), rows(team, R.id.rank_listview, R.id.todayOrderNum));

        login("10004", "cg123456"); // position 1: the pager is built once the cities load
        Activity city = Robolectric.buildActivity(PerformanceManagerActivity.class, new Intent()).setup().get();
        ViewGroup cityTabs = (ViewGroup) ((PagerSlidingTabStrip) city.findViewById(R.id.shop_signed_tabs)).getChildAt(0);
        // The second user's pager gets its tabs only after the city list arrives, so the count is
        // waited on, not asserted at once.
        TestSupport.await(() -> cityTabs.getChildCount() == 2);
    }

    /** 李娜's analysis screen, switched from her own figures to the 杭州 tab once both have loaded. */
    private Activity openHangzhou() throws Exception {
        // Waits on six conditions at once: the grid of 3 choices, both charts' data, today's total
        // of 6 and a filled-in new-order figure. Each part loads on its own, so a single check
        // could pass while others still show nothing.
        login("10002", "lina2024");
        Activity a = Robolectric.buildActivity(PerformanceManagerActivity1.class).setup().get();
        GridView grid = a.findViewById(R.id.tittle_type_gl);
        TestSupport.await(() -> grid.getCount() == 3 && ((LineChart) a.findViewById(R.id.line_chart)).getData() != null
                && ((PieChart) a.findViewById(R.id.chart)).getData() != null && text(a, R.id.today_total_num).equals("6")
                && !text(a, R.id.new_order_num).isEmpty());
        assertEquals(Arrays.asList("个人业绩分析", "杭州市业绩分析", "上海市业绩分析"), rows(a, R.id.tittle_type_gl, R.id.tittle));
        // Clicking grid position 1 switches to the city.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // The wait ends only when every section shows city values. Total shops going from 3 to 4
        // alone would not show that the ranking, legend, pie and monthly figures have reloaded
        // too.
        TestSupport.await(() -> text(a, R.id.total_shop_num).equals("4") && rows(a, R.id.rank_listview, R.id.name).size() == 3
                && text(a, R.id.this_month_order_num).equals("本月总订单:" + (FIRST ? 8 : 15))
                && rows(a, R.id.listview, R.id.view_text).get(0).equals("今日未开单(1家)")
                && ((PieChart) a.findViewById(R.id.chart)).getData().getDataSet().getEntryForIndex(1).getY() == 2f
                && text(a, R.id.this_month_order).equals(FIRST ? "8" : "15"));
        return a;
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so any view in the window can be found by id.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(a, id));
        return out;
    }

    private static List<String> rows(Activity a, int listId, int textId) {
        return rows(a.getWindow().getDecorView(), listId, textId);
    }

    /** The texts of one view of every row of a list. */
    private static List<String> rows(View root, int listId, int textId) {
        AdapterView<?> list = root.findViewById(listId);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built from the adapter with no view to reuse, so every data row is read,
            // including rows not laid out on screen.
            out.add(text(adapter.getView(i, null, (ViewGroup) list), textId));
        }
        return out;
    }

    private static List<Float> values(List<? extends Entry> entries) {
        List<Float> out = new ArrayList<>();
        // Keeps only each entry's y value, so slices or points can be compared as plain numbers.
        for (Entry e : entries) out.add(e.getY());
        return out;
    }
}
