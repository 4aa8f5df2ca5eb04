package com.wellaza.newcrm;

import android.os.Looper;

import com.wellaza.newcrm.backend.BackendStub;
import com.wellaza.newcrm.config.DDApplication;
import com.wellaza.newcrm.entity.Response;
import com.wellaza.newcrm.entity.User;
import com.wellaza.newcrm.http.HttpRequest;
import com.wellaza.newcrm.utils.MD5;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test steps: the backend stand-in behind the app's address setting, and waiting for the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in and points the app's address setting at it. */
    public static BackendStub startBackend() throws Exception {
        BackendStub backend = BackendStub.start();
        // The address is saved before HttpRequest is reset, so requests after the reset are made
        // once the new address is in place.
        DDApplication.getInstance().saveURLInfo(backend.baseUrl(), backend.url());
        HttpRequest.reSet();
        return backend;
    }

    /** Logs the user in with the MD5 of the password, as LoginPresenter does, and stores them as it does. */
    public static User login(String userId, String password) {
        // toBlocking().first() waits on the calling thread, so this login needs no main-looper
        // await.
        Response<User> response = HttpRequest.getInstance().login(userId, MD5.getMD5(password.getBytes())).toBlocking().first();
        // A nonzero code fails the test with the server's message.
        assertEquals(response.message, 0, response.code);
        response.data.saveUserInfo();
        return response.data;
    }

    /** Runs the main looper until the condition holds (requests answer on io threads, then post here). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Counted in steps: Robolectric's clock stands still, so System.currentTimeMillis can't bound it.
        for (int step = 0; !condition.getAsBoolean(); step++) {
            // 1000 steps of a 10 ms sleep give roughly 10 s of real time before "timed out".
            assertTrue("timed out", step < 1000);
            Thread.sleep(10);
            // Runs what the io threads have posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
