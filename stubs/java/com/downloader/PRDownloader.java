package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader): downloads a URL into a file with
 * OkHttp on a worker thread and tells the listener on the main thread.
 */
public class PRDownloader {

    private static OkHttpClient client;

    public static void initialize(Context context, PRDownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * The client of initialize, or one with the default timeouts when it was not called.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) initialize(null, PRDownloaderConfig.newBuilder().build());
        return client;
    }
}
