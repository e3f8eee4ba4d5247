package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationRequest (play-services-location): the priority picks the
 * platform provider (FusedLocationProviderClient, SettingsClient).
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_LOW_POWER = 104;

    private int priority = 102; // balanced power and accuracy, the library's default

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
