/*
 * Covers app start-up, login, the main screen's tabs and role-gated entries, GPS reporting and
 * logout under Robolectric against a local backend stub. Each test starts the stub, grants the
 * location, phone and storage permissions, and launches activities through launch. launch records
 * each controller so tearDown can pause, stop and destroy them, then stop the stub and reset the
 * application's RELOGIN flag. Most checks read the next started intent through nextScreen, which
 * polls until the screen has started another. The screens ignore a second tap that comes too
 * quickly, so clicks that must register go through click, which waits 320 ms first.
 */
package com.wellaza.newcrm.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.service.GPSService;
import com.wellaza.newcrm.ui.activity.ApproalRejectActivity;
import com.wellaza.newcrm.ui.activity.ActiviyManagerActivity;
import com.wellaza.newcrm.ui.activity.BatchActivityManagerActivity;
import com.wellaza.newcrm.ui.activity.CheckClockActivity;
import com.wellaza.newcrm.ui.activity.DevelopmentManagerActivity;
import com.wellaza.newcrm.ui.activity.DrawOrderActivity;
import com.wellaza.newcrm.ui.activity.FunctionalAuthorityActivity;
import com.wellaza.newcrm.ui.activity.LoginActivity;
import com.wellaza.newcrm.ui.activity.MainActivity;
import com.wellaza.newcrm.ui.activity.MessageActivity;
import com.wellaza.newcrm.ui.activity.OnLineOrderActivity;
import com.wellaza.newcrm.ui.activity.PerformanceManagerActivity1;
import com.wellaza.newcrm.ui.activity.RemittanceInfoActivity;
import com.wellaza.newcrm.ui.activity.ShopLocationActivity;
import com.wellaza.newcrm.ui.activity.ShopSignedActivity;
import com.wellaza.newcrm.ui.activity.SplashActivity;
import com.wellaza.newcrm.ui.activity.TaskManagerActivity;
import com.wellaza.newcrm.ui.activity.VisitRecordActivity;
import com.wellaza.newcrm.ui.activity.WorkBankApproalActivity;
import com.wellaza.newcrm.ui.activity.WorkOrderStatusActivity;
import com.wellaza.newcrm.widget.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.wellaza.newcrm.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendStub backend;
    /**
     * Every controller launch creates, kept so tearDown can take each one down even when a test
     * fails.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Granted up front so the screens take their permitted paths and show no permission
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Takes down still-running activities before the stub stops, so they issue no requests to
        // a closed backend.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        backend.stop();
        // expiredSessionClearsLogin sets this flag on the application instance, and it is cleared
        // here whatever the test's outcome.
        DDApplication.getInstance().RELOGIN = false;
    }

    // The splash copies the database, asks the deploy version and opens login (no user) or main (a user logged in).
    @Test
    public void splashOpensLoginOrMain() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Class<?> next = nextScreen(splash);
        // With no stored user the splash goes to login and finishes itself.
        assertEquals(LoginActivity.class.getName(), next.getName());
        assertTrue(splash.isFinishing());
        File db = new File(DDApplication.getInstance().getFilesDir(), "china_province_city_zone.db");
        // The bundled province/city/zone database has been copied into the app's files directory.
        assertTrue(db.exists());

        // login returns the logged-in user, whose info is saved so the next splash finds a
        // session.
        login("10001", "zw123456").saveUserInfo();
        backend.table("appDeployVersion").get(0).put("status", "2"); // "2": the app switches to the op hosts
        SplashActivity again = launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextScreen(again).getName());
        // The URL switch happens after the version reply arrives, hence the wait.
        TestSupport.await(() -> DDApplication.getURLInfo().BASE_URL.startsWith("https://op."));
    }

    // Log in: empty fields are refused, a wrong password shows the server's message, the right one opens main.
    @Test
    public void loginRefusesThenLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        EditText id = login.findViewById(R.id.login_userId), pwd = login.findViewById(R.id.login_pwd);
        id.setText("");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
        id.setText("10001");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // Neither refusal started any screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        pwd.setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        // The toast text comes from the stub's reply, so it is awaited.
        TestSupport.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(User.isLogin());

        pwd.setText("zw123456");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(login).getName());
        assertTrue(User.isLogin());
        // The name is loaded from the server profile of 10001.
        assertEquals("张伟", User.getUserInfo().name);
    }

    // An expired session (RELOGIN) clears the stored login when the login screen opens.
    @Test
    public void expiredSessionClearsLogin() throws Exception {
        login("10002", "lina2024").saveUserInfo();
        DDApplication.getInstance().RELOGIN = true;
        // The check happens while the login screen is created, so launching it is enough.
        launch(LoginActivity.class);
        assertFalse(User.isLogin());
        assertEquals("登陆过期,请重新登录!", ShadowToast.getTextOfLatestToast());
    }

    // The bottom bar switches the tabs and titles; the work tab's entries open their screens.
    @Test
    public void tabsSwitchAndWorkEntriesOpenScreens() throws Exception {
        login("10001", "zw123456").saveUserInfo();
        MainActivity main = launch(MainActivity.class);
        TitleBarView title = main.findViewById(R.id.main_title);
        assertEquals("工作", title.mTitle.getText().toString());
        // The title bar's first child spans the bar's full width.
        assertTrue(title.getWidth() > 0 && title.getChildAt(0).getWidth() == title.getWidth()); // the bar fills its width
        main.findViewById(R.id.main_navt_manage).performClick();
        assertEquals("经营", title.mTitle.getText().toString());
        // The manage tab is pager index 1.
        assertEquals(1, main.getCurrentPager());
        main.findViewById(R.id.main_navt_my).performClick();
        assertEquals("个人", title.mTitle.getText().toString());
        assertEquals("张伟", ((TextView) main.findViewById(R.id.my_name)).getText().toString());
        // Department and area names come from the profile of 10001.
        assertEquals("市场部 上海市场部", ((TextView) main.findViewById(R.id.my_area_name)).getText().toString());
        main.findViewById(R.id.main_navt_work).performClick();
        assertEquals("工作", title.mTitle.getText().toString());

        // 10001 is on the whitelist, and two shops wait for bank approval.
        TestSupport.await(() -> main.findViewById(R.id.work_bank_approal_Rl).getVisibility() == View.VISIBLE);
        // The badge shows the number of shops waiting for bank approval in the stub.
        TestSupport.await(() -> "2".equals(((TextView) main.findViewById(R.id.pro_num)).getText().toString()));
        // Pairs of an entry's view id and the screen it must open.
        Object[][] entries = {
                {R.id.work_info, MessageActivity.class}, {R.id.work_punch, CheckClockActivity.class},
                {R.id.work_visit_record, VisitRecordActivity.class}, {R.id.work_shop_signed, ShopSignedActivity.class},
                {R.id.work_onLine_order, OnLineOrderActivity.class}, {R.id.work_remittance_info, RemittanceInfoActivity.class},
                {R.id.work_code_manager, DevelopmentManagerActivity.class}, {R.id.work_shop_location, ShopLocationActivity.class},
                {R.id.work_activity_manager, ActiviyManagerActivity.class}, {R.id.work_task_manager, TaskManagerActivity.class},
                {R.id.batch_activity_manager, BatchActivityManagerActivity.class}, {R.id.work_draw_order, DrawOrderActivity.class},
                {R.id.work_order_status, WorkOrderStatusActivity.class}, {R.id.work_bank_approal, WorkBankApproalActivity.class}};
        for (Object[] e : entries) {
            View entry = main.findViewById((Integer) e[0]);
            // The entry's resource name is the failure message, so a hidden entry is named in the
            // report.
            assertEquals(entry.getResources().getResourceEntryName(entry.getId()), View.VISIBLE, entry.getVisibility());
            // click waits past the double-tap guard before each entry, so consecutive entries are
            // not swallowed.
            assertEquals(((Class<?>) e[1]).getName(), clickToNextScreen(main, entry).getName());
        }
        // 10001 has no device rights (dept 0, str1 empty).
        assertEquals(View.GONE, main.findViewById(R.id.work_device_manager).getVisibility());
    }

    // Entries gated by role: an operations member (10003) may not open operation analysis nor reject records.
    @Test
    public void roleGatedEntries() throws Exception {
        login("10003", "wq888888").saveUserInfo();
        MainActivity main = launch(MainActivity.class);
        // For 10003 the shop-signed entry is hidden and device management shown, the opposite of
        // 10001.
        assertEquals(View.GONE, main.findViewById(R.id.work_shop_signed).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.work_device_manager).getVisibility());
        click(main.findViewById(R.id.operation_analysis));
        assertEquals("您不具该权限！", ShadowToast.getTextOfLatestToast());
        // A refused entry shows a toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.approval_reject_record)); // position 1: allowed
        assertEquals(ApproalRejectActivity.class.getName(), nextScreen(main).getName());
        click(main.findViewById(R.id.functional_authority)); // roletype 3, position 1: allowed
        assertEquals(FunctionalAuthorityActivity.class.getName(), nextScreen(main).getName());

        // 10001: market (dept 0) opens operation analysis; position 2 leaves reject records shut.
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        login("10001", "zw123456").saveUserInfo();
        MainActivity leader = launch(MainActivity.class);
        assertEquals(PerformanceManagerActivity1.class.getName(), clickToNextScreen(leader, leader.findViewById(R.id.operation_analysis)).getName());
        click(leader.findViewById(R.id.approval_reject_record));
        assertNull(shadowOf(leader).getNextStartedActivity());
    }

    // The GPS service's "gps" event makes the main screen report the position to the server.
    @Test
    public void gpsEventReportsLocation() throws Exception {
        login("10002", "lina2024").saveUserInfo();
        launch(MainActivity.class);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The service reads the network provider's last known location, so the provider must be
        // enabled and hold a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        loc.setLatitude(30.2741);
        loc.setLongitude(120.1551);
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, loc);

        // The service is created and started once; it raises the "gps" event, and the running main
        // screen sends the position to the stub.
        Robolectric.buildService(GPSService.class).create().startCommand(0, 1);
        TestSupport.await(() -> !backend.table("locations").isEmpty());
        Map<String, Object> row = backend.table("locations").get(0);
        assertEquals("10002", row.get("userId"));
        // Coordinates are compared with a 1e-6 tolerance because they come back as doubles.
        assertEquals(30.2741, (Double) row.get("latitude"), 1e-6);
        assertEquals(120.1551, (Double) row.get("longitude"), 1e-6);
    }

    // Logging out from the personal tab clears the register id on the server and opens login.
    @Test
    public void logoutClearsRegisterIdAndOpensLogin() throws Exception {
        login("10001", "zw123456").saveUserInfo();
        // A non-empty push id, so the later check proves logout cleared it rather than it never
        // being set.
        backend.first("users", "userid", "10001").put("phoneid", "push-10001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.main_navt_my).performClick();
        click(main.findViewById(R.id.my_exit));
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ddf_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getName());
        assertFalse(User.isLogin());
        assertTrue(main.isFinishing());
        // The server is told asynchronously, so the empty id is awaited.
        TestSupport.await(() -> "".equals(backend.first("users", "userid", "10001").get("phoneid")));
    }

    private <T extends Activity> T launch(Class<T> cls) {
        // An explicit intent to the class, with setup() running create, start and resume and
        // making the window visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
        controllers.add(c);
        return c.get();
    }

    /** Waits for the screen to start another one and names it. */
    private static Class<?> nextScreen(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // A one-slot array because the lambda can only capture an effectively final variable; each
        // poll consumes the next started intent.
        TestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Loads the class named by the intent's component, so callers compare class names.
        return Class.forName(next[0].getComponent().getClassName());
    }

    private static Class<?> clickToNextScreen(Activity activity, View entry) throws Exception {
        click(entry);
        return nextScreen(activity);
    }

    /** A click after the screens' double-tap guard has passed. */
    private static void click(View view) throws InterruptedException {
        // 320 ms, just past the screens' guard interval, real time and not the Robolectric clock.
        Thread.sleep(320);
        view.performClick();
    }
}
