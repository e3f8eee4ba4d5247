/*
 * Runs each download on a shared cached thread pool and hands out ids from one counter, so, unlike
 * PRDownloader, which derives the id from the URL, folder and file name, the same download started
 * twice gets two different ids.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for PRDownloader's DownloadRequest (com.mindorks.android:prdownloader): start() fetches
 * the URL with OkHttp on a worker thread into dirPath/fileName (through a temporary file, so a
 * failed download leaves no partial file under that name).
 */
public class DownloadRequest {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final AtomicInteger ids = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Returns the download's id; the listener is told on the main thread.
     */
    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try (Response response = PRDownloader.client().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    Error error = new Error(response.code() + " " + response.message());
                    main.post(() -> listener.onError(error));
                    return;
                }
                File dir = new File(dirPath);
                dir.mkdirs();
                File temp = new File(dir, fileName + ".temp");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                File file = new File(dir, fileName);
                if ((file.exists() && !file.delete()) || !temp.renameTo(file)) throw new IOException("cannot write " + file);
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                main.post(() -> listener.onError(new Error(null)));
            }
        });
        return ids.incrementAndGet();
    }
}
