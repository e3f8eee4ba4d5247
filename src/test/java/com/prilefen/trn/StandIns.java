package com.prilefen.trn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.prilefen.stub.BackendServer;
import com.prilefen.stub.QrProviderServer;
import com.prilefen.trn.util.SpHelper;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.response.login.AyandehDarInfo;
import com.prilefen.trn.webservice.serializer.response.login.LoginResponseSerializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The server stand-ins for tests (stubs/server): the loyalty back end and the QR provider, started
 * once (per class loader, which under Robolectric is one sandbox) on free loopback ports, with
 * {@code prilefen.api.url} and {@code prilefen.qr.url} pointing at them.
 * Retrofit delivers enqueue callbacks on the main thread, as on a device (idle the main looper
 * to receive them). ApiClient reads its base URL, and Retrofit its platform, once, when their
 * classes load: touch StandIns (backend(), qr() or storeSession) before anything in the test
 * reaches them, for example in @Before.
 */
public final class StandIns {

    /** Seed data of stubs/server/com/prilefen/stub/backend-seed.json. */
    public static final String KNOWN_MOBILE = "09121111111";
    public static final String KNOWN_NAME = "علی رضایی";
    public static final long KNOWN_CREDIT = 5000;
    public static final long KNOWN_ID = 101;
    public static final String UNKNOWN_MOBILE = "09129999999";
    public static final String STAFF_USER = "cashier";
    public static final String STAFF_PASSWORD = "1234";
    public static final int STAFF_ID = 7;
    public static final int BUSINESS_ID = 12;
    public static final String BUSINESS_NAME = "فروشگاه نمونه";
    /** QR terminal of the seeded business (login's ayandehDarInfo, active). */
    public static final String QR_TERMINAL = "QT-1001";
    public static final String QR_KEY = "qr-key-12";
    public static final String QR_SERIAL = "QS-1001";

    private static BackendServer backend;
    private static QrProviderServer qr;

    private StandIns() {
    }

    private static synchronized void start() {
        if (backend != null) return;
        // Retrofit picks its platform once, by java.vm.name: on a device ("Dalvik") it hands
        // enqueue callbacks to the main thread, which the app relies on (LiveData.setValue). It
        // is made to pick that here too; nothing else sees the name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StandIns.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            backend = BackendServer.start(0);
            qr = QrProviderServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("prilefen.api.url", backend.url());
        System.setProperty("prilefen.qr.url", qr.url());
    }

    /** The loyalty back-end stand-in that ApiClient talks to. */
    public static synchronized BackendServer backend() {
        start();
        if (!backend.url().equals(ApiClient.BASE_URL))
            throw new IllegalStateException("ApiClient was loaded before StandIns, with " + ApiClient.BASE_URL
                    + ": touch StandIns before anything reaches ApiClient");
        return backend;
    }

    /** The QR provider stand-in; points prilefen.qr.url (read on every QR call) at it again. */
    public static synchronized QrProviderServer qr() {
        start();
        System.setProperty("prilefen.qr.url", qr.url());
        return qr;
    }

    /**
     * Starts behind the licence check: signs in STAFF_USER at the back-end stand-in (which
     * answers a licence type other than 1, so the app itself would store nothing) and stores that
     * session under the SpHelper keys LoginRepository writes, as it would have. Then rebuilds
     * ApiClient so its interceptors and authenticator hold this context.
     */
    public static void storeSession(Context context) {
        LoginResponseSerializer.Data data = new Gson().fromJson(
                backend().login(STAFF_USER, STAFF_PASSWORD), LoginResponseSerializer.Data.class);
        SpHelper.setString(context, 1, data.getToken());
        SpHelper.setString(context, 2, data.getStaff().getName());
        SpHelper.setString(context, 4, data.getStaff().getUserName());
        SpHelper.setString(context, 5, data.getStaff().getProfileImage());
        SpHelper.setString(context, 6, data.getRefreshToken());
        SpHelper.setString(context, 7, data.getVandarToken());
        SpHelper.setInt(context, 12, data.getDeviceType());
        SpHelper.setInt(context, 8, data.getStaff().getId());
        SpHelper.setInt(context, 11, data.getStaff().getBusinessID());
        SpHelper.setString(context, 10, data.getStaff().getBusinessPhone());
        SpHelper.setString(context, 9, data.getStaff().getBusinessAddress());
        SpHelper.setString(context, 16, data.getStaff().getBusiness());
        SpHelper.setString(context, 19, "");
        SpHelper.setBoolean(context, 17, data.isLoyalty());
        SpHelper.setLong(context, 34, System.currentTimeMillis());
        AyandehDarInfo info = data.getAyandehDarInfo();
        SpHelper.setBoolean(context, 38, info != null && info.isActive());
        if (info != null && info.isActive()) {
            SpHelper.setString(context, 35, info.getTerminal());
            SpHelper.setString(context, 37, info.getKey());
            SpHelper.setString(context, 36, info.getSerial());
        }
        ApiClient.release(context);
    }

    /** Runs the main thread (and its clock) on while network and worker threads answer. */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("waited for " + what, done.getAsBoolean());
    }
}
