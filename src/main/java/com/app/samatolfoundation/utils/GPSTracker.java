package com.app.samatolfoundation.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The GPS position when it is asked for; both coordinates are 0 when GPS has none.
 */
public class GPSTracker {

    private final Location location;

    public GPSTracker(Context context) {
        location = new AppLocationService(context).getLocation(LocationManager.GPS_PROVIDER);
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
