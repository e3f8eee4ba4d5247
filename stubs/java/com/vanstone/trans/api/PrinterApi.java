package com.vanstone.trans.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Vanstone (A75 device) printer API, not in the repository: images queued by
 * PrnLogo_Api are "printed" by PrnStart_Api, which keeps them (copies) in printed.
 */
public class PrinterApi {
    /** Every image printed so far, in order. */
    public static final List<Bitmap> printed = new ArrayList<>();
    private static final List<Bitmap> queue = new ArrayList<>();

    public static int PrnSetGray_Api(int level) {
        return 0;
    }

    public static int PrnLogo_Api(Bitmap bitmap) {
        queue.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return 0;
    }

    public static int PrnStart_Api() {
        synchronized (printed) {
            printed.addAll(queue);
        }
        queue.clear();
        return 0;
    }

    public static int PrnClose_Api() {
        queue.clear();
        return 0;
    }
}
