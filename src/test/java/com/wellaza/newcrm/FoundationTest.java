/*
 * Exercises the app's base pieces under Robolectric. It checks that the application instance and
 * its default crash handler are installed, and that the bundled province/city database is copied
 * and then read through DBHelper callbacks. It also runs login through HttpRequest's Rx chain
 * against BackendStub, covering success, a server refusal and an unreachable server. Tests that
 * need the server keep it in the shared field so the @After step stops it. Results from callbacks
 * are collected into lists or a Result holder, and TestSupport.await turns the main looper until
 * they arrive.
 */
package com.wellaza.newcrm;

import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.CrashHandler;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.db.CreateDb;
import com.wellaza.newcrm.db.DBHelper;
import com.wellaza.newcrm.entity.CityInfo;
import com.wellaza.newcrm.entity.ProvinceInfo;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.exception.ApiHttpException;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.other.HttpSubscriber;
import com.wellaza.newcrm.utils.MD5;
import com.wellaza.newcrm.utils.RxUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    private BackendStub backend;

    @After
    public void stopBackend() {
        // Null for the database and crash-handler tests, and cleared by the unreachable-server
        // test after it stops the stub itself.
        if (backend != null) backend.stop();
    }

    @Test
    public void applicationStartsWithItsCrashHandler() {
        assertSame(RuntimeEnvironment.getApplication(), DDApplication.getInstance());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void shippedDatabaseGivesProvincesAndTheCitiesOfOne() throws Exception {
        new CreateDb().copyDataBase();
        File db = new File(DDApplication.getInstance().getFilesDir(), "china_province_city_zone.db");
        long size = new File("src/main/res/raw/china_province_city_zone.db").length();
        // Polls until the copied file is as long as the raw resource rather than assuming
        // copyDataBase has finished when it returns; the resource path is relative to the working
        // directory.
        TestSupport.await(() -> db.length() == size);

        List<ProvinceInfo> provinces = new ArrayList<>();
        // Rows come through the callback, so the test waits until the list is filled before
        // counting them.
        new DBHelper().getProvince(callback(provinces));
        TestSupport.await(() -> !provinces.isEmpty());
        assertEquals(34, provinces.size());
        // Index 8 is the ninth row, and the test expects its province_id to be '9'.
        assertEquals("ProvinceInfo{province_name='上海市', province_id='9'}", provinces.get(8).toString());

        List<CityInfo> cities = new ArrayList<>();
        // The province id is passed as text, and the city list for it is expected to hold 21 rows.
        new DBHelper().getCity(callback(cities), "19");
        TestSupport.await(() -> !cities.isEmpty());
        assertEquals(21, cities.size());
        assertEquals("深圳市", cities.get(2).city_name);
    }

    @Test
    public void loginReturnsTheUserForTheRightPassword() throws Exception {
        backend = TestSupport.startBackend();
        Result<User> result = login("10001", "zw123456");
        assertEquals("张伟", result.value.name);
        assertNull(result.error);
    }

    @Test
    public void loginRefusalCarriesTheServersMessage() throws Exception {
        backend = TestSupport.startBackend();
        Result<User> result = login("10001", "wrong");
        assertEquals("用户名或密码错误", result.error.getMessage());
        // A refusal is expected to carry a non-zero code as well as the server's message.
        assertTrue(result.error.code != 0);
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        backend = TestSupport.startBackend();
        backend.stop();
        // Cleared so stopBackend does not stop the already stopped stub a second time.
        backend = null;
        Result<User> result = login("10001", "zw123456");
        assertEquals(ApiHttpException.NETWORK_ERROR, result.error.code);
    }

    /** Logs in as LoginPresenter does: MD5 of the password, the scheduler helper, then handleResult. */
    @SuppressWarnings("unchecked")
    private static Result<User> login(String userId, String password) throws InterruptedException {
        // Written by the subscriber on the main looper and read by the test thread; done is
        // volatile so the await loop sees the change.
        Result<User> result = new Result<>();
        // The password goes over the wire as the MD5 of its bytes in the platform charset, not as
        // plain text.
        HttpRequest.getInstance().login(userId, MD5.getMD5(password.getBytes()))
                .compose(RxUtil.<Response<User>>rxSchedulerHelper(300))
                .compose(RxUtil.<User>handleResult())
                .subscribe(new HttpSubscriber<User>() {
                    @Override
                    protected void onError(ApiHttpException exception) {
                        result.error = exception;
                        result.done = true;
                    }

                    @Override
                    public void onNext(User user) {
                        result.value = user;
                        result.done = true;
                    }
                });
        // Only one of onError and onNext runs, and either one sets done, so the wait ends on both
        // success and failure.
        TestSupport.await(() -> result.done);
        return result;
    }

    private static <T> DBHelper.DbCallback<T> callback(List<T> into) {
        return new DBHelper.DbCallback<T>() {
            @Override
            public void error(Throwable e) {
                // A database failure fails the test instead of being swallowed.
                throw new AssertionError(e);
            }

            @Override
            public void success(List<T> info) {
                // The rows are appended, so the caller sees a non-empty list once success has run.
                into.addAll(info);
            }
        };
    }

    /**
     * The holder is needed because the lambda and the anonymous subscriber can only capture
     * effectively final locals, so they write into its fields.
     */
    private static class Result<T> {
        volatile boolean done;
        T value;
        ApiHttpException error;
    }
}
