/*
 * Robolectric tests for the personal screens: profile editing, avatar upload, password change and
 * the version check. Each test starts a backend stub, logs in through the app's own HTTP request
 * chain and stores the user, then drives a real activity by setting field text and tapping the
 * title bar's button. It waits for the toast before reading the stub's tables and the stored user.
 * Activities built by launch are kept in controllers so tearDown can finish their lifecycle, and
 * the update store stub and the UpdateServer address are set only by the version tests and reset
 * after each.
 */
package com.wellaza.newcrm.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.wellaza.newcrm.R;
import com.wellaza.newcrm.TestSupport;
import com.wellaza.newcrm.backend.AppStoreUpdateStub;
import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.Constants;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.ui.activity.SettingActivity;
import com.wellaza.newcrm.ui.activity.UserCenterActivity;
import com.wellaza.newcrm.ui.activity.VersionActivity;
import com.wellaza.newcrm.utils.MD5;
import com.wellaza.newcrm.utils.RxUtil;
import com.wellaza.newcrm.widget.TitleBarView;
import com.qihoo.appstore.common.update.UpdateServer;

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
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Started anew in setUp and stopped in tearDown; its tables and uploaded files are what the
     * tests assert on.
     */
    private BackendStub backend;
    /**
     * Set only by startStore, so it is null in every test that does not check versions, which is
     * why tearDown checks it for null.
     */
    private AppStoreUpdateStub store;
    /**
     * Every controller that launch creates, so tearDown can walk each activity through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Each launched activity is driven through the rest of its lifecycle before the servers
        // stop.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        backend.stop();
        if (store != null) store.stop();
        // Clears the address that startStore set, even in tests where no store ran; the store
        // itself was stopped just above.
        UpdateServer.setAddress(null);
    }

    // Edit the profile and save: the server holds the new values and so does the stored user.
    @Test
    public void profileEditIsSavedOnServerAndDevice() throws Exception {
        // The user is saved on the device before the screen opens, and the name field is expected
        // to start with that saved name.
        login("10002", "lina2024").saveUserInfo();
        UserCenterActivity activity = launch(UserCenterActivity.class);
        assertEquals("李娜", text(activity, R.id.personal_name));

        ((TextView) activity.findViewById(R.id.personal_name)).setText("李娜娜");
        ((TextView) activity.findViewById(R.id.personal_phone)).setText("13900001111");
        ((TextView) activity.findViewById(R.id.personal_qq)).setText("55667788");
        ((TextView) activity.findViewById(R.id.personal_email)).setText("nana@example.com");
        // The title bar's button is the save action; the request completes asynchronously, hence
        // the wait on the toast below.
        clickTitleButton(activity, R.id.personal_title);

        // Polls until the latest toast reads the save-succeeded text; only after that are the
        // server row and the stored user read.
        TestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // Takes the first users row whose userid is 10002 and compares four columns as one list,
        // so a mismatch shows every field at once.
        Map<String, Object> row = backend.first("users", "userid", "10002");
        assertEquals(Arrays.asList("李娜娜", "13900001111", "55667788", "nana@example.com"),
                Arrays.asList(row.get("name"), row.get("mobile"), row.get("qqnum"), row.get("email")));
        // The device copy must match too, so a save has to update the stored user as well as the
        // server.
        User stored = User.getUserInfo();
        assertEquals(Arrays.asList("李娜娜", "13900001111", "55667788", "nana@example.com"),
                Arrays.asList(stored.name, stored.mobile, stored.qqnum, stored.email));
    }

    @Test
    public void pickedAvatarIsUploadedWithTheProfile() throws Exception {
        login("10002", "lina2024").saveUserInfo();
        UserCenterActivity activity = launch(UserCenterActivity.class);
        // Tapping the avatar starts a pick activity for result, which the test answers itself with
        // a JPEG file URI.
        activity.findViewById(R.id.personal_avatar).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the picture's file URI as the data, the shape of reply a gallery
        // pick gives.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        clickTitleButton(activity, R.id.personal_title);

        TestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // headurl is a full URL; cutting off as many characters as the backend's base URL has
        // leaves the key under which the stub's files map holds the upload.
        String headurl = (String) backend.first("users", "userid", "10002").get("headurl");
        assertTrue(backend.files().containsKey(headurl.substring(backend.url().length())));
        assertEquals(headurl, User.getUserInfo().headurl);
        // Only the avatar was changed, so the saved name must be the one from login, not cleared.
        assertEquals("李娜", User.getUserInfo().name);
    }

    // Change the password: the old one goes through the dialog, and the next login needs the new one.
    @Test
    public void changedPasswordIsNeededForTheNextLogin() throws Exception {
        login("10001", "zw123456").saveUserInfo();
        SettingActivity activity = launch(SettingActivity.class);
        // The old password goes through the verification dialog first; the helper also checks that
        // the new-password row then shows.
        enterOldPassword(activity, "zw123456");
        TextView newPassword = activity.findViewById(R.id.user_pwd);
        newPassword.setText("newpass1");
        // The new password starts readable (text class with the visible-password variation); one
        // tap on the eye switches it to the masked password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, newPassword.getInputType());
        activity.findViewById(R.id.show_pwd).performClick(); // the eye hides it
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, newPassword.getInputType());
        // Submits the change; unlike the empty case below, this one goes to the server.
        clickTitleButton(activity, R.id.tittle);

        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // The old password now fails with the server's wrong-user-or-password message, and the new
        // one logs in as the same user.
        assertEquals("用户名或密码错误", loginError("10001", "zw123456"));
        assertEquals("张伟", login("10001", "newpass1").name);
    }

    @Test
    public void emptyNewPasswordIsRefused() throws Exception {
        login("10001", "zw123456").saveUserInfo();
        SettingActivity activity = launch(SettingActivity.class);
        enterOldPassword(activity, "zw123456");
        clickTitleButton(activity, R.id.tittle);

        // Refused on the device: the toast is read at once with no await, and the password column
        // still holds the MD5 of the old password.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5.getMD5("zw123456".getBytes()), backend.first("users", "userid", "10001").get("password"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() throws Exception {
        login("10001", "zw123456").saveUserInfo();
        SettingActivity activity = launch(SettingActivity.class);
        enterOldPassword(activity, "guess123");
        ((TextView) activity.findViewById(R.id.user_pwd)).setText("newpass1");
        clickTitleButton(activity, R.id.tittle);

        // Here the request reaches the server, which answers with the old-password-wrong message;
        // the original password must still log in afterwards.
        TestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张伟", login("10001", "zw123456").name);
    }

    // Version screen: the installed version, and a check that finds a newer one downloads it
    // and opens the installer.
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // The store publishes these bytes as version code 2, name 1.1, while the app reports 1.0,
        // as the version label shows.
        byte[] apk = "apk 1.1".getBytes();
        startStore(2, "1.1", apk);
        VersionActivity activity = launch(VersionActivity.class);
        assertEquals("点点快富  1.0", text(activity, R.id.version_tv));

        Thread.sleep(Constants.DELAY);
        activity.findViewById(R.id.version).performClick();

        // The new-version toast comes first; the installer intent only follows once the download
        // ends, so it is polled for too.
        TestSupport.await(() -> "发现新版本，正在下载…".equals(ShadowToast.getTextOfLatestToast()));
        // One-element array so the lambda can keep the intent it finds; a lambda cannot assign a
        // local variable.
        Intent[] install = new Intent[1];
        TestSupport.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer's data URI names the file by its last path segment; that file in the app's
        // external files dir must hold exactly the published bytes.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), install[0].getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void sameVersionIsReportedAsLatest() throws Exception {
        // Same version code 1 and name 1.0 as installed, so the check must report that this is the
        // latest and start nothing.
        startStore(1, "1.0", "apk 1.0".getBytes());
        VersionActivity activity = launch(VersionActivity.class);
        Thread.sleep(Constants.DELAY);
        activity.findViewById(R.id.version).performClick();

        TestSupport.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity means no installer was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers ----

    private <T extends Activity> T launch(Class<T> type) {
        // setup runs create, start, resume and makes the activity visible, so its views are ready
        // when the test reads them.
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Must run before the activity is launched; it publishes one APK under the app's own package
     * name and points UpdateServer at the stub's query URL.
     */
    private void startStore(int versionCode, String versionName, byte[] apk) throws Exception {
        store = AppStoreUpdateStub.start();
        store.publish(RuntimeEnvironment.getApplication().getPackageName(), versionCode, versionName, apk);
        UpdateServer.setAddress(store.queryUrl());
    }

    /** Taps 修改密码 and confirms the dialog with the old password. */
    private static void enterOldPassword(SettingActivity activity, String old) {
        activity.findViewById(R.id.password_edit).performClick();
        // The title check makes the test fail early if some other dialog opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证原密码", shadowOf(dialog).getTitle().toString());
        ((TextView) dialog.findViewById(R.id.password)).setText(old);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog posts the button's listener
        // The new-password row shows once the dialog is confirmed, before the server has judged
        // the old password.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_pwd_ll).getVisibility());
    }

    /**
     * mButton is the title bar's action button, clicked directly rather than found by id.
     */
    private static void clickTitleButton(Activity activity, int id) {
        ((TitleBarView) activity.findViewById(id)).mButton.performClick();
    }

    /** A JPEG as the gallery would hand it over. */
    private static File picture() throws Exception {
        // Written to the app's cache dir so the file URI points at real JPEG bytes: a 40 by 30
        // bitmap at quality 90.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static User login(String userId, String password) throws InterruptedException {
        Object r = loginResult(userId, password);
        // Turns an error result into a test failure, so callers get a User or the test stops.
        if (r instanceof ApiHttpException) throw new AssertionError(r);
        return (User) r;
    }

    private static String loginError(String userId, String password) throws InterruptedException {
        // Expects an error; a successful login would make this cast throw ClassCastException.
        return ((ApiHttpException) loginResult(userId, password)).getMessage();
    }

    /** Logs in as the login screen does; the result is the user or the error. */
    private static Object loginResult(String userId, String password) throws InterruptedException {
        // Holds the subscriber's outcome; it stays null until onError or onNext runs, which the
        // await below polls for.
        Object[] result = new Object[1];
        // The password is sent as its MD5 hash, the same form the users table holds, as
        // emptyNewPasswordIsRefused compares.
        HttpRequest.getInstance().login(userId, MD5.getMD5(password.getBytes()))
                .compose(RxUtil.<Response<User>>rxSchedulerHelper(300))
                .compose(RxUtil.<User>handleResult())
                .subscribe(new HttpSubscriber<User>() {
                    @Override
                    protected void onError(ApiHttpException e) {
                        result[0] = e;
                    }

                    @Override
                    public void onNext(User u) {
                        result[0] = u;
                    }
                });
        // Blocks the test thread until one of the two callbacks fills the slot.
        TestSupport.await(() -> result[0] != null);
        return result[0];
    }
}
