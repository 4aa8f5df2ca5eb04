/*
 * Robolectric tests for the remittance screens: the shop list with refresh and paging, search by
 * name, and the bank-details edit form. Each test starts the backend stub and logs in as 10001,
 * then builds activities with Robolectric and polls with TestSupport.await until asynchronous
 * requests have filled lists or fields. Assertions read adapters, views and toasts, and then the
 * stub's remit_workorders rows to see what reached the server. Helpers unwrap header adapters,
 * render single rows and pick lines from the form's picker dialogs.
 */
package com.wellaza.newcrm.remittance;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.db.CreateDb;
import com.wellaza.newcrm.entity.RemittanceShopInfo;
import com.wellaza.newcrm.ui.activity.ModShopInfoActivity;
import com.wellaza.newcrm.ui.activity.RemittanceInfoActivity;
import com.wellaza.newcrm.ui.activity.SearchRemittanceInfoActivity;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemittanceTest {

    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        backend = TestSupport.startBackend();
        // Logging in during setUp gives every test a session against the new backend before any
        // screen is built.
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void listShowsTheShopsWithRefreshAndLoadMore() throws Exception {
        RemittanceInfoActivity list = Robolectric.buildActivity(RemittanceInfoActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.remittance_listView);
        // The first page must hold 15 rows; rows() unwraps the header adapter so header and footer
        // views are not counted.
        TestSupport.await(() -> rows(listView).getCount() == 15);
        // A row joins shop name, area and shop id, keeping the trailing spaces the adapter writes.
        assertEquals("陆家嘴咖啡馆(陆家嘴片区   30001)  ", text(row(listView, 0), R.id.ssi_shop_name));

        // Selecting the last row scrolls to the end; the count rising from 15 to 17 shows a
        // further page was appended.
        listView.setSelection(listView.getCount() - 1);
        TestSupport.await(() -> rows(listView).getCount() == 17);
        assertEquals("康桥面包房(康桥片区   30017)  ", text(row(listView, 16), R.id.ssi_shop_name));

        // Renames shop 30001 in the stub's table so refreshed rows can be told apart from the ones
        // already shown.
        backend.first("remit_workorders", "shopid", 30001).put("shopname", "陆家嘴咖啡");
        // A pull with no animation: the stand-in looper's clock stands still, so the header's scroll must take no time.
        PullRefreshFrameLayout ptr = list.findViewById(R.id.remittance_ptr);
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true, 0);
        // The refresh must replace the list, not append, so the count drops back to 15; the
        // bracket after the new name rules out the old, longer name.
        TestSupport.await(() -> rows(listView).getCount() == 15
                && text(row(listView, 0), R.id.ssi_shop_name).startsWith("陆家嘴咖啡("));
    }

    @Test
    public void searchAShopByNameAndOpenIt() throws Exception {
        RemittanceInfoActivity list = Robolectric.buildActivity(RemittanceInfoActivity.class).setup().get();
        // The search box only starts an intent; the test takes it from the shadow and builds the
        // search activity itself.
        list.findViewById(R.id.search_text).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        SearchRemittanceInfoActivity search = Robolectric.buildActivity(SearchRemittanceInfoActivity.class, intent).setup().get();
        ((TextView) search.findViewById(R.id.remit_search_text)).setText("面馆");
        search.findViewById(R.id.remit_search_button).performClick();
        ListView found = search.findViewById(R.id.remit_search_listview);
        // Searching for the noodle-shop word must match exactly one shop.
        TestSupport.await(() -> found.getCount() == 1);
        assertEquals("张江面馆(张江片区   30002)  ", text(row(found, 0), R.id.ssi_shop_name));

        // Clicking the row starts the edit screen, whose title joins shop name and id in brackets.
        found.performItemClick(row(found, 0), 0, 0);
        ModShopInfoActivity mod = Robolectric.buildActivity(ModShopInfoActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("张江面馆(30002)", ((TitleBarView) mod.findViewById(R.id.amsi_title)).mTitle.getText().toString());
    }

    @Test
    public void editAShopsBankDetailsAndSave() throws Exception {
        // The copy is awaited until its length equals that of the database under src/main/res/raw,
        // since it finishes asynchronously.
        new CreateDb().copyDataBase();
        File db = new File(DDApplication.getInstance().getFilesDir(), "china_province_city_zone.db");
        TestSupport.await(() -> db.length() == new File("src/main/res/raw/china_province_city_zone.db").length());
        // open sets only shopid and shopname; the owner name appearing shows the rest of the form
        // was loaded from the server.
        ModShopInfoActivity mod = open(30003, "世纪大道便利店");
        TestSupport.await(() -> text(mod, R.id.amsi_name).equals("店主3"));
        assertEquals("招商银行(1)", text(mod, R.id.amsi_bank_code_tv));

        // Changing the province clears the city, as the next assertion shows, so the city is
        // picked again after it.
        pick(mod, R.id.amsi_pro, 10);
        assertEquals("", text(mod, R.id.amsi_city_tv));
        pick(mod, R.id.amsi_city, 0);
        pick(mod, R.id.amsi_bank_code, 2);
        pick(mod, R.id.amsi_type, 3);
        ((TextView) mod.findViewById(R.id.amsi_bank_branch_name)).setText("杭州文三路支行");
        ((TextView) mod.findViewById(R.id.amsi_bank_number)).setText("6222020000000003");
        ((TitleBarView) mod.findViewById(R.id.amsi_title)).mButton.performClick();
        // Confirms the save dialog with its right-hand button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        // The screen finishing marks the save as done; only then are the toast and the row
        // checked.
        TestSupport.await(mod::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = backend.first("remit_workorders", "shopid", 30003);
        // Nine columns compared as one space-joined string; the "" + prefix turns a null column
        // into the text null rather than throwing.
        assertEquals("浙江省 杭州市 工商银行 3 21 杭州文三路支行 6222020000000003 店主3 13800000003",
                String.join(" ", "" + row.get("province"), "" + row.get("city"), "" + row.get("bank"), "" + row.get("bankcode"),
                        "" + row.get("banktype"), "" + row.get("bankbranch"), "" + row.get("accountno"),
                        "" + row.get("accountname"), "" + row.get("mobile")));
    }

    @Test
    public void anIncompleteFormIsRefused() throws Exception {
        ModShopInfoActivity mod = open(30002, "张江面馆");
        // Waits for the success view so the loaded values are in place before the test edits the
        // form.
        TestSupport.await(() -> mod.findViewById(R.id.msi_successView).getVisibility() == View.VISIBLE);
        ((TextView) mod.findViewById(R.id.amsi_name)).setText("刘洋");
        ((TitleBarView) mod.findViewById(R.id.amsi_title)).mButton.performClick();
        // Checked on the device: the toast is read at once with no await, the screen stays open
        // and accountname on the server stays empty.
        assertEquals("请把信息填写完整！", ShadowToast.getTextOfLatestToast());
        assertFalse(mod.isFinishing());
        assertEquals("", backend.first("remit_workorders", "shopid", 30002).get("accountname"));
    }

    /** Opens the edit screen as the list does, with the row's entry as "rs_info". */
    private static ModShopInfoActivity open(int shopid, String name) {
        // Hand-built entry carrying only the two fields the test needs.
        RemittanceShopInfo.ListEntity info = new RemittanceShopInfo.ListEntity();
        info.shopid = shopid;
        info.shopname = name;
        Intent intent = new Intent().putExtra("rs_info", info);
        return Robolectric.buildActivity(ModShopInfoActivity.class, intent).setup().get();
    }

    /** Taps a picker row (past the screen's double-click guard) and picks a line of the dialog it shows. */
    private static void pick(ModShopInfoActivity mod, int rowId, int position) throws Exception {
        // Remembers the latest dialog so the await below can tell when a new one appears; on the
        // first pick it may be null.
        Dialog before = ShadowDialog.getLatestDialog();
        // Every pick sleeps first, so two picks in a row never fall inside the guard's window.
        Thread.sleep(310);
        mod.findViewById(rowId).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dsi_listView);
        // position is passed as both the list position and the row id.
        list.performItemClick(row(list, position), position, position);
    }

    private static Adapter rows(ListView list) {
        Adapter a = list.getAdapter();
        // A ListView with header or footer views wraps its adapter; unwrapping leaves only the
        // data rows.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(ListView list, int position) {
        // Renders a fresh row with no recycled view from the list's own adapter, so positions
        // would include any header views.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        // Searches the window's decor view, which holds the activity's whole content.
        return text(activity.getWindow().getDecorView(), id);
    }
}
