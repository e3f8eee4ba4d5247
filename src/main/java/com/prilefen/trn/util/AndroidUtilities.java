package com.prilefen.trn.util;

import com.prilefen.trn.ApplicationLoader;

public class AndroidUtilities {

    /**
     * Runs the work on the main thread, through the handler ApplicationLoader binds to the main
     * looper.
     */
    public static void runOnUIThread(Runnable runnable) {
        ApplicationLoader.applicationHandler.post(runnable);
    }
}
