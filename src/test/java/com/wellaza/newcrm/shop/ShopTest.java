/*
 * Robolectric tests for the shop screens: setting a shop's location, querying shops by area, and
 * the monitor's online and offline lists and search. Before each test a fresh BackendStub is
 * started and user 10001 logs in; after each test the stub is stopped. The tests click through the
 * screens, build each next activity from the intent the previous one started, and feed results
 * back by hand. They wait for asynchronous loads with TestSupport.await and check visible texts,
 * toasts and shop_merchants rows. The helpers rows and row read list content, either with the
 * load-more footer removed or through the list's own adapter.
 */
package com.wellaza.newcrm.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.ui.activity.LocationMapActivity;
import com.wellaza.newcrm.ui.activity.SearchShopMonitorActivity;
import com.wellaza.newcrm.ui.activity.SelectShopAreaActivity;
import com.wellaza.newcrm.ui.activity.ShopInfoDisplayActivity;
import com.wellaza.newcrm.ui.activity.ShopInfoQueryActivity;
import com.wellaza.newcrm.ui.activity.ShopLocationActivity;
import com.wellaza.newcrm.ui.activity.ShopMonitorActivity;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        backend = TestSupport.startBackend();
        // Logging in after the backend starts matters, since login talks to the freshly started
        // stub.
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void shopLocationIsSetToTheCurrentPosition() throws Exception {
        ShopLocationActivity list = Robolectric.buildActivity(ShopLocationActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.shop_location_listview);
        // rows strips the footer, so 4 counts shops only.
        TestSupport.await(() -> rows(listView).getCount() == 4);
        View row = row(listView, 1);
        assertEquals("张江面馆（20002）", text(row, R.id.shop_name));
        row.findViewById(R.id.location_button).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LocationMapActivity.class.getName(), intent.getComponent().getClassName());

        // The location permissions, the enabled network provider and its last known fix are all
        // set before the map screen is built, so it can read a position as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.55);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
        assertEquals("张江面馆（20002）", text(map.getWindow().getDecorView(), R.id.shop_map_name));
        assertEquals("原位置：未定位", text(map.getWindow().getDecorView(), R.id.shop_map_old));
        // The current position is shown longitude first: 121.55, then 31.2.
        TestSupport.await(() -> text(map.getWindow().getDecorView(), R.id.shop_map_current).equals("当前位置：121.55，31.2"));
        ((TitleBarView) map.findViewById(R.id.shop_map_title)).mButton.performClick();
        // The row is looked up before the save completes and checked after the screen finishes;
        // the asserts rely on this map showing the stored update.
        Map<String, Object> shop = backend.first("shop_merchants", "shopid", "20002");
        TestSupport.await(map::isFinishing);
        // The coordinates are stored as the strings "121.55" and "31.2".
        assertEquals("121.55", shop.get("longitude"));
        assertEquals("31.2", shop.get("latitude"));
        assertEquals("位置更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopInformationOfTheChosenArea() throws Exception {
        ShopInfoQueryActivity query = Robolectric.buildActivity(ShopInfoQueryActivity.class).setup().get();
        query.findViewById(R.id.area_tv).performClick();
        // The area picker is started for a result, so its intent is taken from the for-result
        // queue.
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        assertEquals(SelectShopAreaActivity.class.getName(), pick.intent.getComponent().getClassName());

        SelectShopAreaActivity areas = Robolectric.buildActivity(SelectShopAreaActivity.class, pick.intent).setup().get();
        ListView areaList = areas.findViewById(R.id.shop_area_listview);
        TestSupport.await(() -> areaList.getCount() == 2);
        View shanghai = row(areaList, 0);
        assertEquals("上海市", text(shanghai, R.id.area_name));
        // subordinate replaces the list with the chosen area's children; the wait ends when the
        // first row shows the district.
        shanghai.findViewById(R.id.subordinate).performClick();
        TestSupport.await(() -> text(row(areaList, 0), R.id.area_name).equals("浦东新区"));
        areaList.performItemClick(row(areaList, 0), 0, 0);
        // Choosing an area returns result code 100, and the query screen then shows the area's
        // name.
        assertEquals(100, shadowOf(areas).getResultCode());
        shadowOf(query).receiveResult(pick.intent, 100, shadowOf(areas).getResultIntent());
        assertEquals("浦东新区", text(query.getWindow().getDecorView(), R.id.area_tv));

        ((TextView) query.findViewById(R.id.shop_name)).setText("99999999999"); // a shop id past int's range
        query.findViewById(R.id.commit).performClick();
        // The text is passed on unchanged as the shopName extra even though it does not fit in an
        // int, so the query does not fail on it.
        assertEquals("99999999999", shadowOf(query).getNextStartedActivity().getStringExtra("shopName"));
        ((TextView) query.findViewById(R.id.shop_name)).setText("陆家嘴");
        query.findViewById(R.id.commit).performClick();
        Intent show = shadowOf(query).getNextStartedActivity();
        ShopInfoDisplayActivity display = Robolectric.buildActivity(ShopInfoDisplayActivity.class, show).setup().get();
        ListView shops = display.findViewById(R.id.shop_info_listview);
        TestSupport.await(() -> shops.getCount() == 2);
        assertEquals("基本信息（陆家嘴咖啡馆）", text(row(shops, 0), R.id.info_name));
        assertEquals("基本信息（陆家嘴花店）", text(row(shops, 1), R.id.info_name));
        // Both matching shops are listed, each row with its own name and market lead.
        assertEquals("市场负责人：张伟", text(row(shops, 1), R.id.market_user));
    }

    @Test
    public void shopQueryRefusesWithoutAnArea() {
        ShopInfoQueryActivity query = Robolectric.buildActivity(ShopInfoQueryActivity.class).setup().get();
        ((TextView) query.findViewById(R.id.shop_name)).setText("陆家嘴");
        query.findViewById(R.id.commit).performClick();
        assertEquals("请把信息填写完整", ShadowToast.getTextOfLatestToast());
        // With no area chosen, commit shows a toast and starts no activity.
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void monitorTabsListOnlineAndOfflineShopsWithCounts() throws Exception {
        for (int i = 0; i < 14; i++) { // 17 online shops: two pages of 15
            // Each copy is a new HashMap of shop 20004 with its own shopid, 21000 to 21013, so
            // changing one id does not alter the source row.
            Map<String, Object> shop = new HashMap<>(backend.first("shop_merchants", "shopid", 20004));
            shop.put("shopid", 21000 + i);
            backend.table("shop_merchants").add(shop);
        }
        ShopMonitorActivity monitor = Robolectric.buildActivity(ShopMonitorActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) monitor.findViewById(R.id.shop_monitor_tabs)).getChildAt(0);
        // The tab titles carry counts, and each count arrives with its own load, so the two are
        // awaited separately.
        TestSupport.await(() -> ((TextView) tabs.getChildAt(1)).getText().toString().equals("离线(1)"));
        TestSupport.await(() -> ((TextView) tabs.getChildAt(0)).getText().toString().equals("在线(17)")); // all online shops, not one page
        ListView online = monitor.findViewById(R.id.fso_listView);
        ListView offline = monitor.findViewById(R.id.fsol_listView);
        // A page holds 15 shops; rows leaves out the footer so only shop rows are counted.
        TestSupport.await(() -> rows(online).getCount() == 15 && rows(offline).getCount() == 1);
        assertEquals("张江面馆(20002)", text(row(online, 1), R.id.ismo_shop_name));
        assertEquals("30", text(row(online, 1), R.id.ismo_today_order));
        assertEquals("世纪大道便利店(20003)", text(row(offline, 0), R.id.ismo_shop_name));
        // Position 15 is the footer after rows 0 to 14; selecting it loads the second page,
        // bringing the total to 17 (15 + 2).
        online.setSelection(15); // scrolled to the footer, which loads the next page
        TestSupport.await(() -> rows(online).getCount() == 17);
        // Row 16 is the last copy, 21013, which carries the copied shop's name.
        assertEquals("陆家嘴花店(21013)", text(row(online, 16), R.id.ismo_shop_name));
    }

    @Test
    public void searchShowsAShopsStatus() throws Exception {
        ShopMonitorActivity monitor = Robolectric.buildActivity(ShopMonitorActivity.class).setup().get();
        ((TitleBarView) monitor.findViewById(R.id.ass_button)).mButton.performClick();
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        SearchShopMonitorActivity search = Robolectric.buildActivity(SearchShopMonitorActivity.class, intent).setup().get();
        ((TextView) search.findViewById(R.id.shop_search_text)).setText("世纪");
        search.findViewById(R.id.shop_search_button).performClick();
        ListView list = search.findViewById(R.id.shop_search_listview);
        TestSupport.await(() -> list.getCount() == 1);
        assertEquals("世纪大道便利店(20003)", text(row(list, 0), R.id.ismo_shop_name));
        // The search result row also shows the shop's open status, here offline.
        assertEquals("离线", text(row(list, 0), R.id.open_status));
    }

    /** The list's own adapter, without the load-more footer. */
    private static Adapter rows(ListView list) {
        Adapter a = list.getAdapter();
        // Lists with a load-more footer wrap their adapter in a HeaderViewListAdapter; unwrapping
        // it gives counts without the footer row.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(ListView list, int position) {
        // Uses the list's full adapter, so positions match what the ListView holds, and builds a
        // new row view each time.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
