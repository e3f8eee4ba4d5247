/*
 * Sets up process-wide state when the Android application starts. onCreate stores the application
 * context and a main-thread Handler in static fields, configures Sentry with a user built from two
 * stored preference values, and creates a single-thread executor. It initializes the SDK host app
 * only on devices that PrilefenUtil reports as POS, configures PRDownloader, and finally
 * initializes the BaseDevice singleton. These static fields stay null until onCreate has run, and
 * app stays null on non-POS devices.
 */
package com.prilefen.trn;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.lanmedor.sdk.hybrid.api.HostApp;
import com.lanmedor.sdk.hybrid.api.SDKManager;
import com.prilefen.trn.pos.BaseDevice;
import com.prilefen.trn.util.PrilefenUtil;
import com.prilefen.trn.util.SpHelper;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.User;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    public static HostApp app;
    private static final String TAG = ApplicationLoader.class.getSimpleName();
    public static ExecutorService executors;
    public static volatile Handler applicationHandler;

    @Override
    public void onCreate() {
        // The context is read before super.onCreate; a failure is reported, and the null check
        // below tries again afterwards.
        try {
            applicationContext = getApplicationContext();
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
        }
        super.onCreate();

        if (applicationContext == null)
            applicationContext = getApplicationContext();

        // Work posted to this handler runs on the UI thread.
        applicationHandler = new Handler(applicationContext.getMainLooper());

        //-----sentry-----
        Sentry.init(System.getProperty("prilefen.sentry.dsn", "http://SENTRY_PUBLIC_KEY@203.0.113.10:7070/3"), new AndroidSentryClientFactory(applicationContext));
        // 11: app number, 16: business name
        Sentry.getContext().setUser(new User(String.valueOf(SpHelper.getInt(this, 11, 0)),SpHelper.getString(this, 16, ""),"",""));

        // Submitted tasks run one at a time, in order.
        executors = Executors.newSingleThreadExecutor();

        if (PrilefenUtil.isDeviceIsPos(this)) {

            app = SDKManager.init(this);


        }
        // Both timeouts are in milliseconds, so 30 seconds each.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(this, config);

        // Runs last, after SDKManager has set app on POS devices.
        BaseDevice.getInstance().initialize(this);


    }

}
