/*
 * Robolectric tests that drive the shop-signing screens against a BackendStub and check both what
 * the screens show and what the stub has stored. Each test first calls logIn, which starts the
 * stub and stores it in the shared backend field; stopBackend closes it after the test. A test
 * builds activities, fills in or taps their views, and waits for background loads. Robolectric
 * does not launch the activities a screen starts, so the tests read each started intent, build
 * that screen themselves, and pass its result back by hand. Static helpers read list rows, view
 * texts, dialog messages and the page count of a PDF pager.
 */
package com.wellaza.newcrm.signing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.db.CreateDb;
import com.wellaza.newcrm.ui.activity.BankRateActivity;
import com.wellaza.newcrm.ui.activity.CommitShopInfoActivity;
import com.wellaza.newcrm.ui.activity.NewProtocolActivity;
import com.wellaza.newcrm.ui.activity.ProtocolActivity;
import com.wellaza.newcrm.ui.activity.SelectContractActivity;
import com.wellaza.newcrm.ui.activity.ShopAreaActivity;
import com.wellaza.newcrm.ui.activity.ShopSignActivity;
import com.wellaza.newcrm.ui.activity.ShopSignedActivity;
import com.wellaza.newcrm.ui.activity.SignWebViewActivity;
import com.wellaza.newcrm.ui.adapter.ShopSignedAdapter;
import com.wellaza.newcrm.utils.EventHelper;
import com.wellaza.newcrm.widget.PullRefreshFrameLayout;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Semaphore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    /**
     * Set by logIn at the start of each test and closed by stopBackend after it.
     */
    private BackendStub backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signedAndUnsignedShopsListInTheirTabsWithRefreshAndLoadMore() throws Exception {
        logIn("10003", "wq888888");
        ShopSignedActivity screen = Robolectric.buildActivity(ShopSignedActivity.class).setup().get();
        // Tab 0 lists signed shops and tab 1 lists unsigned ones. Each tab's fragment has its own
        // list and pull-to-refresh frame under the same ids.
        ShopSignedAdapter tabs = (ShopSignedAdapter) ((ViewPager) screen.findViewById(R.id.shop_signed_viewPager)).getAdapter();
        assertEquals("已签约 未签约", tabs.getPageTitle(0) + " " + tabs.getPageTitle(1));
        ListView signed = tabs.getItem(0).getView().findViewById(R.id.fss_listView);
        ListView unsigned = tabs.getItem(1).getView().findViewById(R.id.fss_listView);
        // rows() unwraps any header/footer wrapper, so these counts are data rows only: 15 signed
        // and 3 unsigned shops on the first load.
        TestSupport.await(() -> rows(signed).getCount() == 15 && rows(unsigned).getCount() == 3);
        assertEquals("新街口茶餐厅 已提交工单", text(row(signed, 0), R.id.ss_shop_name) + " " + text(row(signed, 0), R.id.ss_add_order));
        assertEquals("虎踞路小馆 签约", text(row(unsigned, 0), R.id.ss_shop_name) + " " + text(row(unsigned, 0), R.id.ss_add_order));

        // Selecting the last row scrolls the list to its end, which loads the next page. The count
        // then goes from 15 to 17, so the second page adds two shops.
        signed.setSelection(signed.getCount() - 1);
        TestSupport.await(() -> rows(signed).getCount() == 17);
        assertEquals("北京东路鲜花", text(row(signed, 16), R.id.ss_shop_name));

        // Marking shop 721 as signed in the stub before refreshing means the unsigned tab must
        // drop it: 3 rows become 2, and another shop moves to the top.
        backend.first("signShops", "shopid", 721).put("issign", "1");
        PullRefreshFrameLayout ptr = tabs.getItem(1).getView().findViewById(R.id.fss_ptr);
        // With a zero close duration and a zero delay, the refresh runs without waiting on header
        // timing.
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true, 0);
        TestSupport.await(() -> rows(unsigned).getCount() == 2);
        assertEquals("草场门便利", text(row(unsigned, 0), R.id.ss_shop_name));
    }

    @Test
    public void theContractChosenIsShownAndAMissingTemplateIsToldApart() throws Exception {
        logIn("10001", "zw123456");
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // Before any contract is chosen, the screen shows the area's 3-page template with the
        // confirm bar visible.
        TestSupport.await(() -> pages(protocol) == 3); // the area's template
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.confirm_protocol_rl).getVisibility());

        ((TitleBarView) protocol.findViewById(R.id.ass_button)).mButton.performClick();
        Intent choose = shadowOf(protocol).getNextStartedActivity();
        assertEquals(SelectContractActivity.class.getName(), choose.getComponent().getClassName());
        pickContract(protocol, choose, 1);
        TestSupport.await(() -> pages(protocol) == 4);
        assertEquals("零售行业合同", ((TitleBarView) protocol.findViewById(R.id.ass_button)).mTitle.getText().toString());

        // A contract with no file ends in a toast, and the confirm bar is hidden.
        pickContract(protocol, choose, 2); // 旧版合同 has no file
        TestSupport.await(() -> "合同模板不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, protocol.findViewById(R.id.confirm_protocol_rl).getVisibility());
    }

    @Test
    public void aDrawnSignatureIsUploadedAndSignsTheShop() throws Exception {
        logIn("10001", "zw123456");
        // Roots the shadow external storage two levels above DDApplication.avatorpath. The
        // signature image is then written under the folder the app derived from that root.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DDApplication.avatorpath).getParent().getParent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen loads its template from the stub's url and signs shop 601.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProtocolActivity.class)
                .putExtra("url", backend.url() + "contract/template_3101.pdf").putExtra("name", "上海地区合作协议").putExtra("shopid", "601");
        NewProtocolActivity contract = Robolectric.buildActivity(NewProtocolActivity.class, intent).setup().get();
        // One child view in sign_np_pages means the PDF has been rendered.
        TestSupport.await(() -> ((ViewGroup) contract.findViewById(R.id.sign_np_pages)).getChildCount() == 1);

        contract.findViewById(R.id.sign_np_sign).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        // Committing a blank pad gives a toast asking for a signature and keeps the same dialog
        // open, so it is reused below.
        sign.findViewById(R.id.ds_commit).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        View paint = sign.findViewById(R.id.paintView);
        // Layout gives the pad a 480×240 size so the touch points fall inside it.
        paint.layout(0, 0, 480, 240);
        long t = SystemClock.uptimeMillis();
        // Down, move and up events 10 ms apart draw a single stroke from (20,100) through
        // (120,140) to (220,120). That is enough for the pad to count as signed.
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 140, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 220, 120, 0));
        sign.findViewById(R.id.ds_commit).performClick();
        // The right button of the confirmation dialog starts the upload. The screen finishes once
        // the shop is signed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        TestSupport.await(contract::isFinishing);

        // In the stub, shop 601 must now be signed, and its signimage must name a file that was
        // uploaded.
        Map<String, Object> shop = backend.first("signShops", "shopid", 601);
        assertEquals("1", shop.get("issign"));
        assertTrue(backend.files().containsKey(shop.get("signimage")));
    }

    @Test
    public void aNewShopIsSignedUpAndGoesOnToItsWorkOrder() throws Exception {
        logIn("10001", "zw123456");
        // Copies the region database into the app's files folder. The wait compares its size with
        // the raw resource, so the pickers never read a half-copied file.
        new CreateDb().copyDataBase();
        File db = new File(DDApplication.getInstance().getFilesDir(), "china_province_city_zone.db");
        TestSupport.await(() -> db.length() == new File("src/main/res/raw/china_province_city_zone.db").length());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSignActivity.class).putExtra("isOtherContract", 0);
        ShopSignActivity form = Robolectric.buildActivity(ShopSignActivity.class, intent).setup().get();
        set(form, R.id.ass_boos_name, "马超");
        set(form, R.id.ass_shop_name, "张江咖啡屋");
        set(form, R.id.ass_phone, "1381234");
        set(form, R.id.identity_num, "31011519900101123");
        set(form, R.id.ass_address, "上海市浦东新区张江路8号");
        pick(form, R.id.acs_pro, 8);
        pick(form, R.id.acs_city, 0);
        pickResult(form, R.id.ass_select_shop_area, ShopAreaActivity.class, 1);
        pickResult(form, R.id.ass_odds, BankRateActivity.class, 2);
        assertEquals("张江片区 0.78%", text(form, R.id.ass_shop_area) + " " + text(form, R.id.ass_odds_tv));

        // The phone is checked before the ID. The 7-digit phone is refused first; after it is
        // corrected, the 17-character ID is refused, and the 18-character one ending in X passes.
        click(form, R.id.ass_commit);
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());
        set(form, R.id.ass_phone, "13812340001");
        click(form, R.id.ass_commit);
        assertEquals("请填写合法的身份证号码!", ShadowToast.getTextOfLatestToast());
        set(form, R.id.identity_num, "31011519900101123X");
        click(form, R.id.ass_commit);
        // Once every check passes, a confirm dialog appears. Its right button submits the shop to
        // the stub.
        assertEquals("是否提交商家信息?", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        // After the save, the form asks whether to go on to signing.
        TestSupport.await(() -> "是否签进行商户签名？".equals(dialogMessage()));

        // The stub stores the rate as 0.78 without the percent sign, and issign stays 0 until a
        // signature is uploaded.
        Map<String, Object> shop = backend.first("signShops", "shopname", "张江咖啡屋");
        assertEquals("马超 13812340001 310102 张江片区 0.78 0 上海市 上海市",
                String.join(" ", "" + shop.get("bossname"), "" + shop.get("telephoneno"), "" + shop.get("areaid"), "" + shop.get("areaname"),
                        "" + shop.get("bankrate"), "" + shop.get("issign"), "" + shop.get("province"), "" + shop.get("city")));

        // Accepting starts NewProtocolActivity. Its url is built from the new shop's id.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        TestSupport.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent contract = shadowOf(form).getNextStartedActivity();
        assertEquals(NewProtocolActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(backend.url() + "contract/shop_" + shop.get("shopid") + ".pdf", contract.getStringExtra("url"));

        EventHelper.post(new EventHelper.CommitOrder()); // as SignDialog does once the signature is uploaded
        // After the CommitOrder event the form asks about the work order. Accepting starts
        // CommitShopInfoActivity with the shop's name and id.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        Intent order = shadowOf(form).getNextStartedActivity();
        assertEquals(CommitShopInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("张江咖啡屋 " + shop.get("shopid"), order.getStringExtra("sign_shop_name") + " " + order.getStringExtra("sign_shop_id"));
    }

    @Test
    public void signWebViewOpensAShopsSignedContract() throws Exception {
        logIn("10003", "wq888888");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignWebViewActivity.class)
                .putExtra("sign_id", "S701").putExtra("shop_id", "701");
        SignWebViewActivity screen = Robolectric.buildActivity(SignWebViewActivity.class, intent).setup().get();
        // A signed contract with 2 pages shows the pager and hides the loading spinner.
        TestSupport.await(() -> pages(screen) == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pager_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loadmore_loading).getVisibility());

        // With zero pages and no file, a new screen built from the same intent fails to load. It
        // shows a toast and still hides the spinner.
        backend.first("signShops", "shopid", 701).put("contractpages", 0); // its PDF can't be had
        backend.files().remove("contract/shop_701.pdf");
        SignWebViewActivity failed = Robolectric.buildActivity(SignWebViewActivity.class, intent).setup().get();
        TestSupport.await(() -> "合同加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.findViewById(R.id.loadmore_loading).getVisibility());
    }

    // A signed shop's contract opens in the PDF viewer. A refused storage permission, a contract
    // that can't be fetched and a screen left during the download each end without one.
    @Test
    public void aSignedShopsContractOpensInThePdfViewer() throws Exception {
        logIn("10003", "wq888888");
        // The contract folder is fixed when DDApplication is first loaded; keep the storage root it was made from.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DDApplication.avatorpath).getParent().getParent());
        // The controller is kept so the screen can be torn down in the middle of a download at the
        // end of the test.
        ActivityController<ShopSignedActivity> shown = Robolectric.buildActivity(ShopSignedActivity.class).setup();
        ShopSignedActivity screen = shown.get();
        ListView signed = ((ShopSignedAdapter) ((ViewPager) screen.findViewById(R.id.shop_signed_viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.fss_listView);
        // Also waits for a laid-out child, because previewFirstContract taps a child view rather
        // than an adapter row.
        TestSupport.await(() -> rows(signed).getCount() == 15 && signed.getChildCount() > 0);

        previewFirstContract(signed);
        // Without storage permission the preview ends with a toast, and no progress dialog is left
        // showing.
        TestSupport.await(() -> "权限被拒绝!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once permission is granted, the download finishes and starts a viewer for the PDF type.
        previewFirstContract(signed);
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(screen).getNextStartedActivity().getType());

        backend.first("signShops", "shopid", 701).put("contractpages", 0); // its PDF can't be had
        backend.files().remove("contract/shop_701.pdf");
        // With the file gone, a toast is shown and no viewer is started.
        previewFirstContract(signed);
        TestSupport.await(() -> "文件不存在或已被删除".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The semaphore blocks the stub's slowContract handler until it is released. The preview
        // url is pointed at that handler, so the download is still running when the screen is
        // destroyed.
        Semaphore left = new Semaphore(0);
        backend.on("slowContract", p -> { left.acquireUninterruptibly(); return null; });
        backend.on("contract/appPreviewContract", p -> backend.baseUrl() + "slowContract");
        previewFirstContract(signed);
        TestSupport.await(() -> ShadowDialog.getLatestDialog().isShowing());
        // The screen is destroyed before the handler is released, so the download completes after
        // the activity is gone.
        shown.pause().stop().destroy();
        left.release();
        // Sleeps while the main looper has nothing queued, which means until the download posts
        // its result. The test fails after 1000 steps of 10 ms.
        for (int step = 0; shadowOf(Looper.getMainLooper()).isIdle(); step++) { // until the download posts its result
            assertTrue("timed out", step < 1000);
            Thread.sleep(10);
        }
        // Running the posted result must not start a viewer from the destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void previewFirstContract(ListView signed) {
        // Taps the contract button on the first visible row, then the item in the popup it opens.
        signed.getChildAt(0).findViewById(R.id.protocol).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.like).performClick();
    }

    /**
     * Starts a fresh stub, keeps it for stopBackend, then logs in.
     */
    private void logIn(String userid, String password) throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.login(userid, password);
    }

    /** Pages of the PDF pager a contract screen shows in its "fragment" box, or -1 before it shows one. */
    private static int pages(Activity screen) {
        ViewGroup box = screen.findViewById(R.id.fragment);
        if (box.getChildCount() == 0) return -1;
        // The box's first child is cast to the pager. A pager with no adapter yet also counts as
        // -1.
        ViewPager pager = (ViewPager) box.getChildAt(0);
        return pager.getAdapter() == null ? -1 : pager.getAdapter().getCount();
    }

    private static void pickContract(ProtocolActivity protocol, Intent choose, int position) throws Exception {
        // A new picker is built from the same intent for each pick. The wait for its 3 contracts
        // means the list has loaded.
        SelectContractActivity select = Robolectric.buildActivity(SelectContractActivity.class, choose).setup().get();
        ListView list = select.findViewById(R.id.sign_contract_listView);
        TestSupport.await(() -> list.getCount() == 3);
        list.performItemClick(row(list, position), position, position);
        // Copies the picker's result code and data into the protocol screen, as the system would
        // on return.
        shadowOf(protocol).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Opens a picker screen from a form row, picks a line and hands its result back to the form. */
    private static void pickResult(Activity form, int rowId, Class<? extends Activity> picker, int position) throws Exception {
        form.findViewById(rowId).performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(picker, open).setup().get();
        // Picker types other than ShopAreaActivity are read through the bank-rate list id.
        ListView list = screen.findViewById(picker == ShopAreaActivity.class ? R.id.sa_listView : R.id.abr_listView);
        // Waits until the list has more lines than the position to be picked.
        TestSupport.await(() -> list.getCount() > position);
        list.performItemClick(row(list, position), position, position);
        shadowOf(form).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps a picker row (past the screen's double-click guard) and picks a line of the dialog it shows. */
    private static void pick(Activity form, int rowId, int position) throws Exception {
        // The dialog shown before the tap is kept, so the wait only ends when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        click(form, rowId);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dsi_listView);
        list.performItemClick(row(list, position), position, position);
    }

    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.ddf_message);
        // Returns null when the latest dialog has no message view.
        return message == null ? null : message.getText().toString();
    }

    private static void click(Activity form, int id) throws InterruptedException {
        // The 310 ms pause keeps consecutive taps from being dropped as a double click.
        Thread.sleep(310);
        form.findViewById(id).performClick();
    }

    private static void set(Activity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    private static Adapter rows(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(ListView list, int position) {
        // Builds a new row view from the adapter, so rows that are not on screen can be read as
        // well.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Reads through the decor view so the View overload can be reused.
        return text(activity.getWindow().getDecorView(), id);
    }
}
