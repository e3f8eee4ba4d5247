package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' SettingsClient (play-services-location): the settings suffice when
 * the platform provider the requests need is on (GPS for high accuracy, GPS or network otherwise).
 * If not, the task fails with a ResolvableApiException whose resolution opens the platform's
 * location settings (in place of Play services' dialog).
 */
public class SettingsClient {

    private final Activity activity;

    SettingsClient(Activity activity) {
        this.activity = activity;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean needsGps = false;
        for (LocationRequest r : request.requests) needsGps |= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        if (gps || (!needsGps && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            source.setResult(new LocationSettingsResponse());
        } else {
            PendingIntent settings = PendingIntent.getActivity(activity, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            source.setException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, settings)));
        }
        return source.getTask();
    }
}
