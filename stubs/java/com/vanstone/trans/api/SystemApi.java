package com.vanstone.trans.api;

import android.content.Context;
import android.os.Build;

import com.vanstone.appsdk.client.ISdkStatue;

/**
 * Stand-in for the Vanstone (A75 device) system API, not in the repository: init reports success
 * when given a working directory, and the POS serial is the device's serial number.
 */
public class SystemApi {
    public static int SystemInit_Api(int mode, byte[] workDir, Context context, ISdkStatue listener) {
        if (workDir != null && workDir.length > 0 && context != null) {
            listener.sdkInitSuccessed();
            return 0;
        }
        listener.sdkInitFailed();
        return -1;
    }

    public static String ReadPosSn_Api() {
        return Build.getSerial();
    }
}
