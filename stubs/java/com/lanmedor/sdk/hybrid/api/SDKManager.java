package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.lanmedor.sdk.hybrid.util.Tools;

/**
 * Stand-in for the hybrid SDK's door to the POS host app and its printer (com.lanmedor.sdk.hybrid),
 * which are not in the repository. init answers the host app whose payment app is installed
 * (package com.lanmedor.&lt;name&gt;, as the mehrana SDK derives it); print renders the page and keeps
 * it as the printed page instead of sending it to a printer head.
 */
public class SDKManager {

    /** The last page print rendered, or null before the first print. */
    public static volatile Bitmap printedPage;

    public interface PrintCallback {
        void onPrintFinished(boolean printed);
    }

    public static HostApp init(Context context) {
        for (HostApp hostApp : HostApp.values()) {
            try {
                context.getPackageManager().getPackageInfo(paymentAppPackage(hostApp), 0);
                return hostApp;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    /**
     * @param density printer darkness in percent; a kept page has none
     * @param footerEnabled whether a water mark footer follows the page; the kept page is the page alone
     */
    public static void print(Context context, PrintableData data, int density, WaterMarkLanguage waterMarkLanguage,
                             boolean footerEnabled, PrintCallback callback) {
        printedPage = Tools.getBitmapFromView(data.toView(context));
        callback.onPrintFinished(true);
    }

    private static String paymentAppPackage(HostApp hostApp) {
        switch (hostApp) {
            case IKC:
                return "com.lanmedor.irankish";
            case SEP:
                return "com.lanmedor.sep";
            case SEP_IKCC:
                return "com.lanmedor.sepIkcc";
            default:
                return "com.lanmedor.mehrana";
        }
    }
}
