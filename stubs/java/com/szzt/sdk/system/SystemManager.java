package com.szzt.sdk.system;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the SZZT (KS8223 device) system SDK, not in the repository: the device info's serial
 * number is the device's serial number.
 */
public class SystemManager {
    private static SystemManager instance;

    public static synchronized SystemManager getInstance(Context context) {
        if (instance == null) instance = new SystemManager();
        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    public static class DeviceInfo {
        public String getSn() {
            return Build.getSerial();
        }
    }
}
