package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationSettingsResponse (play-services-location): the settings
 * allow the requests.
 */
public class LocationSettingsResponse {
}
