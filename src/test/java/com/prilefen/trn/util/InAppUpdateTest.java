/*
 * Checks InAppUpdate.checkUpdate against the back end used by the tests and against a local HTTP
 * server for the file. When the version offered is not newer, a silent check shows nothing and a
 * user-asked check shows a toast. When it is newer, the file is downloaded into the app's
 * downloads folder and an install intent is started. The offered version is changed by writing
 * into the back end's private seed through reflection and is put back afterwards.
 */
package com.prilefen.trn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilefen.stub.BackendServer;
import com.prilefen.trn.BuildConfig;
import com.prilefen.trn.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    /**
     * The request line as the back end records it, used to count update checks.
     */
    private static final String UPDATE = "GET resources/update/update-loyalty.json";

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        backend = StandIns.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Checks once before waiting. Each round sleeps 20 ms of real time so background network
     * threads can progress, then advances the main looper 100 ms. After 200 rounds the assertion
     * fails, naming what was awaited.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        boolean isDone = done.getAsBoolean();
        for (int i = 0; i < 200 && !isDone; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            isDone = done.getAsBoolean();
        }
        assertTrue("waited for " + what, isDone);
    }

    /**
     * The back-end stand-in's seed, whose "update" it answers (it offers no setter for it).
     */
    private JsonObject seed() throws Exception {
        // Reflection returns the live object, so changes made to it are what the back end answers
        // from.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (JsonObject) seed.get(backend);
    }

    private int checks() {
        // Counts every update-check request recorded so far.
        return (int) backend.requests.stream().filter(UPDATE::equals).count();
    }

    @Test
    public void sameVersionIsToldOnlyWhenTheUserAsked() throws Exception {
        int before = checks();
        InAppUpdate.getInstance(app).checkUpdate(false);
        // Waiting for one more request proves the silent check reached the back end.
        await("the update check", () -> checks() == before + 1);
        // The extra sleep and idle give a late toast or activity the chance to appear before
        // asserting that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Passing true means the user asked, so the same answer now produces a toast.
        InAppUpdate.getInstance(app).checkUpdate(true);
        await("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("نسخه جدیدی موجود نیست", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        byte[] apk = "a newer apk".getBytes(StandardCharsets.UTF_8);
        // Port 0 binds a free port on loopback; the URL below reads the port that was actually
        // chosen.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/loyalty.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        // The original entry is kept so the finally block can restore it for later tests even if
        // an assertion fails.
        JsonElement original = seed().get("update");
        try {
            JsonObject newer = new JsonObject();
            // One above the app's own version code makes the offer newer.
            newer.addProperty("versionCode", BuildConfig.VERSION_CODE + 1);
            newer.addProperty("url", "http://127.0.0.1:" + files.getAddress().getPort() + "/loyalty.apk");
            seed().add("update", newer);
            InAppUpdate.getInstance(app).checkUpdate(false);
            Intent[] install = new Intent[1];
            // The intent is captured inside the lambda through the one-element array so it can be
            // inspected after the wait.
            await("the install prompt", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file is found by the last path segment of the intent's data in the app's
            // external downloads folder, and its bytes must match what the server sent.
            File downloaded = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    install[0].getData().getLastPathSegment());
            assertEquals(new String(apk, StandardCharsets.UTF_8), new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        } finally {
            seed().add("update", original);
            files.stop(0);
        }
    }
}
