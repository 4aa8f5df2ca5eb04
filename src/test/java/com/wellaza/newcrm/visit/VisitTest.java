/*
 * Robolectric tests for shop visits: the record list and its 30-day count, recording a new visit
 * with shop, location and photo, and the history filtered by a date range. Each test starts the
 * backend stub and logs in as 10001 first. The recording test fakes what the form reads from the
 * device: it grants permissions, gives the location service a last known network fix and sets
 * external storage to the root the photo path was built from. It then passes results between
 * activities by hand with receiveResult, and checks the stub's custVisits table and uploaded
 * files.
 */
package com.wellaza.newcrm.visit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.ui.activity.HistoryVisitRecordActivity;
import com.wellaza.newcrm.ui.activity.NewVisitRecordActivity;
import com.wellaza.newcrm.ui.activity.SelectVisitShopActivity;
import com.wellaza.newcrm.ui.activity.VisitRecordActivity;
import com.wellaza.newcrm.widget.TitleBarView;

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
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitTest {

    private BackendStub backend;

    @Before
    public void logIn() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.login("10001", "zw123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void visitRecordsShowTheUsersListAndCount() throws Exception {
        VisitRecordActivity activity = Robolectric.buildActivity(VisitRecordActivity.class).setup().get();
        // The list holds 3 records while the 30-day count shows 2, so the count is not simply the
        // row count.
        TestSupport.await(() -> rows(activity, R.id.visit_listview) == 3);
        assertEquals("张伟", text(activity, R.id.user_name));
        assertEquals("商家：浦东好味餐厅", row(activity, R.id.visit_listview, 0, R.id.visit_shop));
        assertEquals("类型：未签约", row(activity, R.id.visit_listview, 1, R.id.visit_type));
        // Awaited on its own, since the count can fill in after the rows.
        TestSupport.await(() -> text(activity, R.id.visit_number).equals("30天内拜访量：2"));
    }

    @Test
    public void recordingAVisitSavesItWithShopAndPositionAndListsIt() throws Exception {
        // Granted up front so the form's permission checks pass with no prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // A network fix with the current time; its latitude is what must reach the server's
        // latitude column below.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // The network provider is enabled and given this fix as its last known location.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // The photo folder is fixed when DDApplication is first loaded; keep the storage root it was made from.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(DDApplication.avatorpath).getParent().getParent());

        VisitRecordActivity list = Robolectric.buildActivity(VisitRecordActivity.class).setup().get();
        TestSupport.await(() -> rows(list, R.id.visit_listview) == 3);
        ((TitleBarView) list.findViewById(R.id.ass_button)).mButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick(); // 是：已签约商家
        Intent open = shadowOf(list).getNextStartedActivity();
        NewVisitRecordActivity form = Robolectric.buildActivity(NewVisitRecordActivity.class, open).setup().get();

        // Submitting the empty form is refused on the device with the fill-everything-in toast.
        form.findViewById(R.id.ass_button).performClick();
        assertEquals("请把信息填写完整!", ShadowToast.getTextOfLatestToast());

        // The shop field starts the shop picker; the test builds SelectVisitShopActivity from that
        // intent itself.
        form.findViewById(R.id.visit_shop_name).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectVisitShopActivity shops = Robolectric.buildActivity(SelectVisitShopActivity.class, pick).setup().get();
        TestSupport.await(() -> rows(shops, R.id.ass_listView) == 2);
        ListView shopList = shops.findViewById(R.id.ass_listView);
        // Clicks position 1, the second of the two shops, with no view; the picker finishes at
        // once.
        shopList.performItemClick(null, 1, 1);
        assertTrue(shops.isFinishing());
        // Copies the picker's result code and intent into the form, which Robolectric does not do
        // by itself.
        shadowOf(form).receiveResult(pick, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("陆家嘴便利店", text(form, R.id.visit_shop_name));

        ((TextView) form.findViewById(R.id.visit_operator)).setText("刘芳");
        ((TextView) form.findViewById(R.id.visit_subject)).setText("库存检查");
        ((TextView) form.findViewById(R.id.visit_conetnt)).setText("补货两箱");
        form.findViewById(R.id.visit_picture).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // content://…/external/<path under the storage root>
        // The part of the URI path after /external/ is relative to the storage root; a path
        // /external/a/b.png becomes a/b.png under it, where the form expects the shot.
        File shot = new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length()));
        shot.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(shot)) {
            // A real 40 by 30 PNG has to exist at that path before the result arrives, as a camera
            // would have written it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with null data: the photo goes through EXTRA_OUTPUT, not the result intent.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        form.findViewById(R.id.ass_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick(); // 是否保存：确定
        // Waits for the form to finish after the save is confirmed, before reading the toast.
        TestSupport.await(form::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Looks the visit up by its topic; exactly one row shows it was saved once.
        List<Map<String, Object>> visits = backend.rows("custVisits", "visittopic", "库存检查");
        assertEquals(1, visits.size());
        Map<String, Object> saved = visits.get(0);
        assertEquals("陆家嘴便利店", saved.get("shopname"));
        // Values come back as strings: the picked shop's id, issign 1 for the signed-shop choice
        // made earlier, and the latitude of the fix.
        assertEquals("502", saved.get("shopid"));
        assertEquals("1", saved.get("issign"));
        assertEquals("31.2304", saved.get("latitude"));
        // The file column must name an upload key in the stub's files map.
        assertTrue(backend.files().containsKey((String) saved.get("file")));
        // The list screen, still open, gains the new visit as its first row.
        TestSupport.await(() -> rows(list, R.id.visit_listview) == 4);
        assertEquals("主题：库存检查", row(list, R.id.visit_listview, 0, R.id.visit_subject));
    }

    @Test
    public void historyShowsTheVisitsOfThePickedRange() throws Exception {
        HistoryVisitRecordActivity activity = Robolectric.buildActivity(HistoryVisitRecordActivity.class).setup().get();
        // Two records show before any range is picked.
        TestSupport.await(() -> rows(activity, R.id.history_visit_listview) == 2);
        // Start 50 days ago and end 40 days ago narrows the history to one visit.
        pickRange(activity, 50, 40);
        TestSupport.await(() -> rows(activity, R.id.history_visit_listview) == 1);
        assertEquals("商家：陆家嘴便利店", row(activity, R.id.history_visit_listview, 0, R.id.visit_shop));
    }

    @Test
    public void historyRefusesAStartAfterTheEnd() throws Exception {
        HistoryVisitRecordActivity activity = Robolectric.buildActivity(HistoryVisitRecordActivity.class).setup().get();
        TestSupport.await(() -> rows(activity, R.id.history_visit_listview) == 2);
        // Start today and end 10 days ago puts the start after the end; the screen hides the list,
        // and the sibling state text then offers a retry.
        pickRange(activity, 0, 10);
        View list = activity.findViewById(R.id.history_visit_ptr);
        TestSupport.await(() -> list.getVisibility() == View.GONE);
        ViewGroup parent = (ViewGroup) list.getParent();
        // The state text is the sibling just before the refresh layout in the same parent.
        TextView state = (TextView) parent.getChildAt(parent.indexOfChild(list) - 1);
        TestSupport.await(() -> state.getText().toString().equals("加载失败，点击重试"));
    }

    /** Opens the DateDialog from the title bar, picks start and end (days before today) and queries. */
    private static void pickRange(HistoryVisitRecordActivity activity, int startDaysAgo, int endDaysAgo) {
        // The title bar's button opens the date dialog.
        activity.findViewById(R.id.ass_button).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        pickDate(dates, R.id.start_date, startDaysAgo);
        pickDate(dates, R.id.end_date, endDaysAgo);
        // Confirms both dates and runs the query.
        dates.findViewById(R.id.ddf_right).performClick();
    }

    private static void pickDate(Dialog dates, int field, int daysAgo) {
        dates.findViewById(field).performClick();
        // Each date field opens a DatePickerDialog, which becomes the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Counts back from today: daysAgo 10 on day 15 of a month gives day 5; crossing the start
        // of a month rolls the month, and the year if needed, back.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar.MONTH is zero-based, the same as updateDate expects.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted button listener so the field is set before the next pick or the query.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListAdapter data(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        // Unwraps a header adapter so counts and positions refer to data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int rows(Activity activity, int listId) {
        ListAdapter adapter = data(activity, listId);
        // Returns -1 while the list has no adapter yet, so await keeps polling instead of failing
        // on null.
        return adapter == null ? -1 : adapter.getCount();
    }

    private static String row(Activity activity, int listId, int position, int field) {
        ListView list = activity.findViewById(listId);
        // Renders the row fresh from the unwrapped adapter, so position 0 is the first data row.
        View item = data(activity, listId).getView(position, null, list);
        return ((TextView) item.findViewById(field)).getText().toString();
    }
}
