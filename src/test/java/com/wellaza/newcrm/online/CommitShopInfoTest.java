/*
 * Robolectric tests of the shop-details form for an online order, run against a local backend
 * stub. Each test starts the stub and logs in, then fills or edits the form with taps and dialog
 * picks from OnlineTestSupport. It then checks the toast, the rows the stub stored and the next
 * started screen. The full-commit test first prepares external storage, camera permission and the
 * region database, so the province and city pickers and the three photo captures can run. The
 * other two tests check that an incomplete form stores nothing, and that an unsubmitted order
 * opened from the order list is saved without being submitted.
 */
package com.wellaza.newcrm.online;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.db.CreateDb;
import com.wellaza.newcrm.ui.activity.CommitShopInfoActivity;
import com.wellaza.newcrm.ui.activity.OnLineOrderActivity;
import com.wellaza.newcrm.ui.adapter.OnLineAdapter;
import com.wellaza.newcrm.widget.MainViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import static com.wellaza.newcrm.backend.BackendStub.str;
import static com.wellaza.newcrm.online.OnlineTestSupport.confirmDialog;
import static com.wellaza.newcrm.TestSupport.login;
import static com.wellaza.newcrm.online.OnlineTestSupport.pickInDialog;
import static com.wellaza.newcrm.online.OnlineTestSupport.row;
import static com.wellaza.newcrm.online.OnlineTestSupport.tap;
import static com.wellaza.newcrm.online.OnlineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommitShopInfoTest {

    /**
     * Stub backend for the current test; assertions read the rows and uploaded files it stored.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // The stub is started before login so the login request is answered by it.
        backend = TestSupport.startBackend();
        login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        // Stopped after every test so the next test's startBackend starts its own stub.
        backend.stop();
    }

    /** Opened as SignedShopFragment and SelectShopActivity open it for a signed shop. */
    private CommitShopInfoActivity openForShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitShopInfoActivity.class);
        intent.putExtra("sign_shop_name", "速达洗衣");
        // Shop id 3022 is the key the first and second tests use to look up rows in online_orders.
        intent.putExtra("sign_shop_id", 3022);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before taps.
        return Robolectric.buildActivity(CommitShopInfoActivity.class, intent).setup().get();
    }

    private static String dialogTitle() {
        // Reads the title view of the newest dialog; the picker tests poll this until the expected
        // province or city title shows.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dsi_title)).getText().toString();
    }

    /** Plays the camera app: writes a picture to the uri it was given and returns OK. */
    private static void takePhoto(Activity activity) throws Exception {
        // The permission answer arrives through RxPermissions before the camera is started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, and the same intent is used
        // later to deliver the result.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", uri.getScheme());
        // The uri is the FileProvider's "external" root (file_paths.xml); write the file behind it.
        assertEquals("external", uri.getPathSegments().get(0));
        // Maps the content uri back to a file: a path such as /external/a.jpg loses its
        // "/external/" prefix and resolves to a.jpg under external storage.
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            // A real 64x48 PNG is written so the form finds an actual image behind the uri it
            // handed out.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result data is null, so the activity has to use the uri it chose itself rather than
        // anything returned.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void filledDetailsAndPhotosAreCommittedWithTheUploads() throws Exception {
        // Storage is reported as mounted so the form can create photo files on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DDApplication.avatorpath is fixed when its class loads, under the external storage of
        // the first test of the run; keep the storage there so the FileProvider covers it.
        File storage = new File(DDApplication.avatorpath).getParentFile().getParentFile();
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Camera permission is granted up front so the permission request succeeds and the capture
        // intent is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new CreateDb().copyDataBase();
        File db = new File(DDApplication.getInstance().getFilesDir(), "china_province_city_zone.db");
        long size = new File("src/main/res/raw/china_province_city_zone.db").length();
        // Waits until the copied database is as long as the raw resource, so the pickers read a
        // complete file.
        waitFor(() -> db.length() == size);

        CommitShopInfoActivity activity = openForShop();
        tap(activity, R.id.acs_type);
        // Type position 0 is stored as banktype "11", as the assertions below check.
        pickInDialog(0);
        tap(activity, R.id.acs_bank_code);
        // Bank position 2 fills the bank name and is stored as bankcode "3".
        pickInDialog(2);
        assertEquals("工商银行", ((TextView) activity.findViewById(R.id.cs_bank_name)).getText().toString());
        ((TextView) activity.findViewById(R.id.cs_bank_branch_name)).setText("工商银行深圳福田支行");
        ((TextView) activity.findViewById(R.id.cs_name)).setText("吴某某");
        ((TextView) activity.findViewById(R.id.cs_bank_number)).setText("6222020000000088");
        tap(activity, R.id.acs_pro);
        waitFor(() -> "请选择省".equals(dialogTitle()));
        // Province position 18 is stored as the province asserted below, and city position 2 of it
        // gives the city.
        pickInDialog(18);
        tap(activity, R.id.acs_city);
        waitFor(() -> "请选择市".equals(dialogTitle()));
        pickInDialog(2);
        assertEquals("深圳市", ((TextView) activity.findViewById(R.id.acs_city_tv)).getText().toString());
        for (int id : new int[]{R.id.i_image, R.id.a_image, R.id.r_image}) {
            tap(activity, id);
            // Position 0 of each photo dialog leads to the camera intent that takePhoto expects.
            pickInDialog(0);
            takePhoto(activity);
        }

        tap(activity, R.id.cs_commit);
        confirmDialog();
        // The commit goes through the confirm dialog, then uploads and saves; the success toast
        // marks the end.
        waitFor(() -> "创建成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = backend.first("online_orders", "shopid", "3022");
        assertEquals("工商银行", order.get("bank"));
        assertEquals("3", order.get("bankcode"));
        assertEquals("11", order.get("banktype"));
        assertEquals("广东省", order.get("province"));
        assertEquals("深圳市", order.get("city"));
        // A plain commit leaves the order stored with submit "0".
        assertEquals("0", order.get("submit"));
        for (String f : new String[]{"identityurl", "accounturl", "registrationurl"}) {
            // Each url field must be a key in the stub's uploaded files, which proves all three
            // photos were uploaded and linked.
            assertNotNull(f, backend.files().get(str(order.get(f))));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After a successful commit, the form opens the online order list.
        assertEquals(OnLineOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void incompleteFormIsRefused() throws Exception {
        // Only the name is filled, so the form's completeness check fails.
        CommitShopInfoActivity activity = openForShop();
        ((TextView) activity.findViewById(R.id.cs_name)).setText("吴某某");
        tap(activity, R.id.cs_commit);
        assertEquals("请把信息填写完整!", ShadowToast.getTextOfLatestToast());
        // The refused commit stores no row at all for the shop.
        assertTrue(backend.rows("online_orders", "shopid", "3022").isEmpty());
    }

    @Test
    public void unsubmittedOrderIsEditedAndSavedAgain() throws Exception {
        OnLineOrderActivity orders = Robolectric.buildActivity(OnLineOrderActivity.class).setup().get();
        MainViewPager pager = orders.findViewById(R.id.shop_signed_viewPager);
        // Page 2 of the order screen's pager holds the list of unsubmitted orders.
        ListView unsubmitted = ((OnLineAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.olo_listView);
        waitFor(() -> unsubmitted.getAdapter().getCount() > 1);
        row(unsubmitted, 0).findViewById(R.id.olo_item_tv).performClick();
        Intent edit = shadowOf(orders).getNextStartedActivity();
        // Tapping a row's text opens the form in edit mode, flagged by the isUnSumbit extra.
        assertTrue(edit.getBooleanExtra("isUnSumbit", false));

        CommitShopInfoActivity activity = Robolectric.buildActivity(CommitShopInfoActivity.class, edit).setup().get();
        // In edit mode the title bar shows the stored order's shop name.
        assertEquals("明珠眼镜", ((com.wellaza.newcrm.widget.TitleBarView) activity.findViewById(R.id.cs_title)).mTitle.getText().toString());
        ((TextView) activity.findViewById(R.id.cs_bank_branch_name)).setText("招商银行浦东大道支行");
        // In edit mode a tap on the title bar saves; a confirm dialog follows.
        tap(activity, R.id.cs_title);
        confirmDialog();
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("招商银行浦东大道支行", backend.first("online_orders", "shopid", "3021").get("bankbranch"));
        // The form finishes itself once the save succeeds.
        assertTrue(activity.isFinishing());
        // Saving keeps the order unsubmitted; submit does not become "1".
        assertFalse(backend.first("online_orders", "shopid", "3021").get("submit").equals("1"));
    }
}
