/*
 * Drives the attendance screens under Robolectric against BackendStub. The flows covered are
 * punching in with a faked location and camera, refusal outside the check window, the monthly
 * statistics tab, the missed-punch list, and submitting a missed punch with an approver. Fixtures
 * are written straight into the stub's tables (punchTimes, punchRecords, absentRecords), and the
 * same tables are read back to check what the app sent. setUp starts the stub and empties
 * CheckClockFragmentFactory. Every activity built through launch is recorded so tearDown can close
 * it before the stub stops.
 */
package com.wellaza.newcrm.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.Constants;
import com.wellaza.newcrm.factory.CheckClockFragmentFactory;
import com.wellaza.newcrm.ui.activity.AbsentWorkActivity;
import com.wellaza.newcrm.ui.activity.CheckClockActivity;
import com.wellaza.newcrm.ui.activity.SelectApproalerActivity;
import com.wellaza.newcrm.ui.activity.SubmitAbsentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private BackendStub backend;
    /**
     * Filled by launch; it lets tearDown walk each started activity through its remaining
     * lifecycle.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Emptied before every test, and again before the relaunch in the punch-in test, so a
        // launch starts without entries left by an earlier one.
        CheckClockFragmentFactory.removeAll();
    }

    @After
    public void tearDown() {
        // Each controller goes pause, stop, destroy in that order; the stub is stopped last so
        // closing screens never race a dead server.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        backend.stop();
    }

    // Punch in: check times show, the camera photo and the position go to the server, and the
    // reopened screen shows the recorded punch.
    @Test
    public void punchInWithPositionAndPhotoIsRecorded() throws Exception {
        login("10001", "zw123456");
        // The window is wider than a day so that "now" lies in it even in the early hours, which
        // the screen counts toward the previous day.
        String checkIn = setCheckTimes(new Date(), 1500);
        // Grants the runtime permissions and plants a fresh last-known network location, so the
        // screen can read a position without a real fix.
        allowLocationAndCamera(31.2304, 121.4737);

        CheckClockActivity activity = launch(CheckClockActivity.class, null);
        TextView checkOn = activity.findViewById(R.id.check_ontime);
        TestSupport.await(() -> checkOn.getText().length() > 0);
        // The expected start time is the same HH:mm string setCheckTimes wrote into the stub.
        assertEquals("(上班时间为" + checkIn + ")", checkOn.getText().toString());
        // The check-out time is not touched by setCheckTimes, so it shows the stub's own value.
        assertEquals("(下班时间为18:00)", text(activity, R.id.check_offtime));

        activity.findViewById(R.id.on_punch).performClick();
        // The hint toast is shown on the click itself, before the camera intent is read.
        assertEquals("拍照请使用前置摄像头", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A JPEG must exist at the output uri before RESULT_OK is delivered, because the screen
        // uploads that file once it gets the result.
        takePhoto(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        TestSupport.await(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> punches = backend.table("punchRecords");
        // The stub starts with 7 punch records (the refusal test checks that 7 remain), so the new
        // punch is the eighth, at index 7.
        assertEquals(8, punches.size());
        Map<String, Object> punch = punches.get(7);
        assertEquals("10001", punch.get("userid"));
        assertEquals("0", BackendStub.str(punch.get("inout_tag")));
        assertEquals("31.2304", punch.get("latitude"));
        assertEquals("121.4737", punch.get("longitude"));
        String picurl = (String) punch.get("picurl");
        // picurl is the stub's url followed by the stored file's key; stripping the prefix must
        // give a key of an uploaded file.
        assertTrue(backend.files().containsKey(picurl.substring(backend.url().length())));

        CheckClockFragmentFactory.removeAll();
        CheckClockActivity again = launch(CheckClockActivity.class, null);
        TextView punchTime = again.findViewById(R.id.on_punch_time);
        TestSupport.await(() -> punchTime.getText().length() > 0);
        // Index 11 of a 'YYYY-MM-DD hh:mm:ss' string starts the time part, so only hh:mm:ss is
        // compared.
        assertEquals("打卡时间：" + ((String) punch.get("checktime")).substring(11), punchTime.getText().toString());
        // The screen prints the coordinates with six decimals, so 31.2304 shows as 31.230400.
        assertEquals("31.230400, 121.473700", text(again, R.id.on_punch_place));
        assertEquals(View.VISIBLE, again.findViewById(R.id.onpunch_picture).getVisibility());
    }

    @Test
    public void punchOutsideTheWindowIsRefused() throws Exception {
        login("10001", "zw123456");
        // The window is centred 12 hours from now and reaches 60 minutes either side, so now lies
        // about 11 hours outside it.
        setCheckTimes(new Date(System.currentTimeMillis() + 12 * 3600 * 1000L), 60);
        allowLocationAndCamera(31.2304, 121.4737);

        CheckClockActivity activity = launch(CheckClockActivity.class, null);
        TestSupport.await(() -> text(activity, R.id.check_ontime).length() > 0);
        assertEquals("无法考勤", text(activity, R.id.on));
        activity.findViewById(R.id.on_punch).performClick();

        assertEquals("不在打卡时段内", ShadowToast.getTextOfLatestToast());
        // No camera intent was started, and the stub's table still holds only its initial 7 rows.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(7, backend.table("punchRecords").size());
    }

    // The statistics tab counts the month's punch days, days off and missed punches.
    @Test
    public void statisticsTabShowsTheMonthsCounts() throws Exception {
        // User 10003 gets the fixed month of records below, which fixes the expected counts.
        login("10003", "wq888888");
        addMonthOfRecords("10003");

        CheckClockActivity activity = launch(CheckClockActivity.class, null);
        activity.findViewById(R.id.check_navt_statistic).performClick();
        TextView days = activity.findViewById(R.id.attendance_days);
        TestSupport.await(() -> days.getText().toString().endsWith("天"));

        assertEquals("考勤统计", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        // From addMonthOfRecords: the days with tag-0 punches (01 and 02) are the 2 attendance
        // days, and only day 01 has both tag 0 and tag 1. The tag-2 record on 03 is the 1 day off,
        // and only this month's absent row counts as the 1 missed punch.
        assertEquals("出勤天数              2天", days.getText().toString());
        assertEquals("正常打卡              1天", text(activity, R.id.normal_days));
        assertEquals("  1天", text(activity, R.id.acompensate_days));
        assertEquals("  1次", text(activity, R.id.absence_days));
    }

    // From the statistics tab, the make-up button lists the user's missed punches of the month.
    @Test
    public void absenceRecordsOpenFromTheStatisticsTab() throws Exception {
        login("10003", "wq888888");
        addMonthOfRecords("10003");
        CheckClockActivity clock = launch(CheckClockActivity.class, null);
        clock.findViewById(R.id.check_navt_statistic).performClick();
        // Lets the click guard (Constants.DELAY) pass, or the second click would be ignored.
        Thread.sleep(Constants.DELAY);
        clock.findViewById(R.id.buka).performClick();
        Intent next = shadowOf(clock).getNextStartedActivity();
        assertEquals(AbsentWorkActivity.class.getName(), next.getComponent().getClassName());

        AbsentWorkActivity records = launch(AbsentWorkActivity.class, next);
        ListView list = records.findViewById(R.id.ana_listview);
        TestSupport.await(() -> list.getCount() > 0);

        // Last month's absent row is left out, so only the missed punch from day 02 is listed.
        assertEquals(1, list.getCount());
        assertEquals("考勤缺卡记录（1）", ((TextView) records.findViewById(R.id.title_view)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the time without seconds, so 18:00:00 becomes 18:00.
        assertEquals(month(0) + "-02 18:00 下班缺卡", ((TextView) row.findViewById(R.id.timestr)).getText().toString());
        assertEquals("提交申请", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }

    // Submit a missed punch with a reason and an approver picked on SelectApproalerActivity;
    // the records list then shows it submitted.
    @Test
    public void absenceRequestGoesToTheChosenApprover() throws Exception {
        login("10003", "wq888888");
        addMonthOfRecords("10003");
        // The records screen is opened directly rather than through the statistics tab, with month
        // 0 as its extra.
        Intent recordsIntent = new Intent(RuntimeEnvironment.getApplication(), AbsentWorkActivity.class).putExtra("month", 0);
        AbsentWorkActivity records = launch(AbsentWorkActivity.class, recordsIntent);
        ListView list = records.findViewById(R.id.ana_listview);
        TestSupport.await(() -> list.getCount() > 0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.status).performClick();

        SubmitAbsentActivity submit = launch(SubmitAbsentActivity.class, shadowOf(records).getNextStartedActivity());
        GridView approvers = submit.findViewById(R.id.gv_audit);
        // Clicking grid position 0 starts SelectApproalerActivity for a result; after one pick the
        // grid holds 2 items.
        approvers.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(SelectApproalerActivity.class.getName(), pick.intent.getComponent().getClassName());

        SelectApproalerActivity select = launch(SelectApproalerActivity.class, pick.intent);
        ListView users = select.findViewById(R.id.select_approaler_listview);
        TestSupport.await(() -> users.getCount() > 0);
        assertEquals(3, users.getCount());
        // Position 1 is the user expected later as the approver, 10002.
        users.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        assertEquals(900, shadowOf(select).getResultCode());
        // Robolectric does not carry results between separately built activities, so the picker's
        // code and intent are handed to the submit screen by hand.
        shadowOf(submit).receiveResult(pick.intent, 900, shadowOf(select).getResultIntent());
        assertEquals(2, approvers.getAdapter().getCount());

        ((TextView) submit.findViewById(R.id.reason)).setText("外出拜访客户");
        // Waits out the click guard again before tapping submit.
        Thread.sleep(Constants.DELAY);
        submit.findViewById(R.id.submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否提交补卡申请?", ((TextView) confirm.findViewById(R.id.ddf_message)).getText().toString());
        // The right-hand button confirms; the submission only goes out after it.
        confirm.findViewById(R.id.ddf_right).performClick();

        TestSupport.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(submit.isFinishing());
        // t2 is the current month's missed punch from addMonthOfRecords, the one row the list
        // showed.
        Map<String, Object> absent = backend.first("absentRecords", "id", "t2");
        assertEquals("1", BackendStub.str(absent.get("commit_status")));
        assertEquals("外出拜访客户", absent.get("memo"));
        assertEquals("10002", backend.first("absentApprovers", "absentId", "t2").get("approaler"));
        // The row is rebuilt from the adapter on each check, so the wait ends once the list has
        // reloaded with the new status.
        TestSupport.await(() -> "已提交".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.status)).getText().toString()));
    }

    @Test
    public void absenceRequestWithoutApproverIsRefused() throws Exception {
        login("10003", "wq888888");
        addMonthOfRecords("10003");
        Intent recordsIntent = new Intent(RuntimeEnvironment.getApplication(), AbsentWorkActivity.class).putExtra("month", 0);
        AbsentWorkActivity records = launch(AbsentWorkActivity.class, recordsIntent);
        ListView list = records.findViewById(R.id.ana_listview);
        TestSupport.await(() -> list.getCount() > 0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.status).performClick();
        SubmitAbsentActivity submit = launch(SubmitAbsentActivity.class, shadowOf(records).getNextStartedActivity());

        Thread.sleep(Constants.DELAY);
        submit.findViewById(R.id.submit).performClick();

        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        // Still the 0 that absent() wrote, because the request never reached the server.
        assertEquals("0", BackendStub.str(backend.first("absentRecords", "id", "t2").get("commit_status")));
    }

    // ---- helpers ----

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; the controller is kept so
        // tearDown can finish its lifecycle.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Logs in as the login screen does: the server's user saved on the device. */
    @SuppressWarnings("unchecked")

    /** Sets the default check-in time to the given time of day, with the window in minutes either side. */
    private String setCheckTimes(Date checkIn, int window) {
        // The returned map is changed in place with no write-back call, so the test counts on it
        // being the stub's own row.
        Map<String, Object> times = backend.first("punchTimes", "areaid", "");
        times.put("checktime0", hhmm(checkIn));
        // The same window is used on both sides, so 60 means from one hour before to one hour
        // after the check-in time.
        times.put("lowermins0", window);
        times.put("uppermins0", window);
        return hhmm(checkIn);
    }

    private static void allowLocationAndCamera(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);
        // Stamped with the current time so the location reads as recent.
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc);
    }

    /** What the camera app does: writes a JPEG to the file behind the provider's output uri (root "external"). */
    private static void takePhoto(Uri output) throws Exception {
        // The uri must come from the app's file provider.
        assertEquals("com.newcrm.fileprovider", output.getAuthority());
        // The uri path is '/external/' followed by a path under the external storage directory,
        // for example '/external/a/p.jpg' maps to a/p.jpg there.
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // Creates the missing parent folders so the stream can open the file.
        file.getParentFile().mkdirs();
        // A small blank 40×30 bitmap is enough, since only its existence and upload are checked.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** This month for user: two punch days (one complete), a day off and a missed punch; one missed punch last month. */
    private void addMonthOfRecords(String userId) {
        String m = month(0);
        punch("t1", userId, 0, m + "-01 08:55:00");
        punch("t2", userId, 1, m + "-01 18:03:00");
        punch("t3", userId, 0, m + "-02 08:50:00");
        punch("t4", userId, 2, m + "-03 08:30:00");
        // This record is dated in the previous month, so this month's lists and counts leave it
        // out.
        absent("t1", userId, 0, month(1) + "-12 09:00:00");
        // Its id t2 is separate from the punch with the same id because they live in different
        // tables.
        absent("t2", userId, 1, m + "-02 18:00:00");
    }

    private void punch(String id, String userId, int tag, String time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("userid", userId);
        r.put("inout_tag", tag);
        r.put("checktime", time);
        r.put("latitude", "30.5");
        r.put("longitude", "120.1");
        r.put("gpslabel", "测试地址");
        backend.table("punchRecords").add(r);
    }

    private void absent(String id, String userId, int tag, String time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("userid", userId);
        r.put("inout_tag", tag);
        r.put("checktime", time);
        r.put("commit_status", 0);
        r.put("memo", "");
        backend.table("absentRecords").add(r);
    }

    private static String month(int back) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the year over, so going back 1 from January gives December of the
        // year before.
        c.add(Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    private static String hhmm(Date d) {
        return new SimpleDateFormat("HH:mm").format(d);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
