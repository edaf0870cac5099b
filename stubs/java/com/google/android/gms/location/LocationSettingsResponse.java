// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location): the
// result of a satisfied settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
