/*
 * checkUpdate enqueues one Retrofit call, and its callback compares the version code in the answer
 * with the build's. A higher code moves on to download, which writes update-<code>.apk into the
 * app's external downloads folder and, once complete, calls install to open it with ACTION_VIEW.
 * Failures of the check and of the download go to PrilefenUtil.captureError, and only a check the
 * user asked for shows a toast. Each getInstance call makes a new object holding the application
 * context, so a pending download keeps no activity alive.
 */
package com.prilefen.trn.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.prilefen.trn.BuildConfig;
import com.prilefen.trn.webservice.ApiClient;
import com.prilefen.trn.webservice.serializer.response.CheckUpdateResponse;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the back end for a newer version than this build's VERSION_CODE; a newer one is
 * downloaded and handed to the package installer, which asks the user to install it.
 */
public class InAppUpdate {

    /**
     * The FileProvider of the manifest that shares the downloaded APK with the installer.
     */
    private static final String FILE_PROVIDER = BuildConfig.APPLICATION_ID + ".provider";

    private final Context context;

    private InAppUpdate(Context context) {
        this.context = context;
    }

    public static InAppUpdate getInstance(Context context) {
        return new InAppUpdate(context.getApplicationContext());
    }

    /**
     * isUserAsked: the user chose "check update", so the answer is told even when there is no
     * newer version; the check at start-up stays silent then.
     */
    public void checkUpdate(boolean isUserAsked) {
        ApiClient.getInstance(context).getInterfaceService().GET_UPDATE_STATUS_CALL().enqueue(new Callback<CheckUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckUpdateResponse> call, Response<CheckUpdateResponse> response) {
                CheckUpdateResponse update = response.body();
                if (!response.isSuccessful() || update == null) {
                    // A non-2xx answer or an empty body is routed through onFailure, so both cases
                    // log and show the toast the same way.
                    onFailure(call, new IOException("update check answered " + response.code()));
                } else if (update.getVersionCode() > BuildConfig.VERSION_CODE) {
                    download(update);
                } else if (isUserAsked) {
                    Toast.makeText(context, "نسخه جدیدی موجود نیست", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckUpdateResponse> call, Throwable t) {
                PrilefenUtil.captureError(t);
                if (isUserAsked) {
                    Toast.makeText(context, "بررسی نسخه جدید انجام نشد", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void download(CheckUpdateResponse update) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The file name carries the version, so an answer of 43 writes update-43.apk next to any
        // older file.
        String fileName = "update-" + update.getVersionCode() + ".apk";
        PRDownloader.download(update.getUrl(), dir.getPath(), fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                install(new File(dir, fileName));
            }

            @Override
            public void onError(Error error) {
                PrilefenUtil.captureError("update download failed: " + error.getServerErrorMessage());
            }
        });
    }

    private void install(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, FILE_PROVIDER, apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
