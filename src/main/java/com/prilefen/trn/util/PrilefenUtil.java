package com.prilefen.trn.util;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.prilefen.trn.pos.BaseDevice;

import java.util.concurrent.atomic.AtomicLong;

import io.sentry.Sentry;

/**
 * Error reports and the stored session values the web calls send. captureError must not call
 * SpHelper: SpHelper reports its own failures through it.
 */
public class PrilefenUtil {

    private static final AtomicLong lastReserveNumber = new AtomicLong();

    public static void captureError(Throwable e) {
        Sentry.capture(e);
    }

    public static void captureError(String message) {
        Sentry.capture(String.valueOf(message));
    }

    public static String getAuthToken(Context context) {
        return "Bearer " + SpHelper.getString(context, 1, "");
    }

    public static int getBusinessID(Context context) {
        return SpHelper.getInt(context, 11, 0);
    }

    public static String getQrTerminalID(Context context) {
        return SpHelper.getString(context, 35, "");
    }

    public static String getQrSerialNumber(Context context) {
        return SpHelper.getString(context, 36, "");
    }

    public static String getQrKey(Context context) {
        return SpHelper.getString(context, 37, "");
    }

    /**
     * The terminal id typed at login.
     */
    public static String getTerminalID(Context context) {
        return SpHelper.getString(context, 19, "");
    }

    /**
     * A new number on every call: the current time in ms, or one more than the last number.
     */
    public static String getReserveNumber() {
        return String.valueOf(lastReserveNumber.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
    }

    /**
     * True on every device model BaseDevice knows as a POS.
     */
    public static boolean isDeviceIsPos(Context context) {
        return BaseDevice.getDeviceType() != -1;
    }

    public static void removeTokenCredentials(Context context) {
        SpHelper.removeItem(context, 1);
        SpHelper.removeItem(context, 6);
    }

    /**
     * Logged in while a token is stored under key 1, as LoginRepository.isLogin.
     */
    public static boolean checkLogin(Context context) {
        return SpHelper.getString(context, 1, null) != null;
    }

    public static void rtlSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        snackbar.show();
    }
}
