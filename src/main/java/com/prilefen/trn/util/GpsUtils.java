/*
 * The constructor builds one high-accuracy settings request that every turnGPSOn call reuses.
 * turnGPSOn answers at once when the GPS provider is on. Otherwise it asks Play services whether
 * the settings satisfy the request and, when they can be fixed, shows the system dialog, whose
 * answer goes to the activity rather than to the listener.
 */
package com.prilefen.trn.util;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

/**
 * Asks the user to turn location on when it is off. The answer comes back to the activity's
 * onActivityResult with request code 1001 (LoyaltyActivity.REQUEST_GPS).
 */
public class GpsUtils {

    private static final int REQUEST_GPS = 1001;

    private final Activity activity;
    private final LocationManager locationManager;
    private final SettingsClient settingsClient;
    private final LocationSettingsRequest locationSettingsRequest;

    public GpsUtils(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = LocationServices.getSettingsClient(activity);
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
    }

    /**
     * Tells the listener true at once when GPS is on; otherwise checks the settings and, if they can
     * be resolved, asks the user.
     */
    public void turnGPSOn(OnGpsListener onGpsListener) {
        // Only the GPS provider is checked; when it is on, the settings request is skipped.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener.gpsStatus(true);
            return;
        }
        // Both listeners are tied to the activity, so they are removed once it stops and no
        // callback reaches a stopped screen.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(activity, response -> onGpsListener.gpsStatus(true))
                .addOnFailureListener(activity, e -> {
                    // The listener is never told false: a resolvable failure starts the dialog,
                    // and any other failure is only passed to PrilefenUtil.captureError.
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_GPS);
                        } catch (IntentSender.SendIntentException sie) {
                            PrilefenUtil.captureError(sie);
                        }
                    } else {
                        PrilefenUtil.captureError(e);
                    }
                });
    }

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
