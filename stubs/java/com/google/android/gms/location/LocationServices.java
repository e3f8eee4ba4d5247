package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location),
 * whose client can't run without the Play services host: the entry points of the members the app
 * calls, working on the platform LocationManager.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
