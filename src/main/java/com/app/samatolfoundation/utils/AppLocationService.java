package com.app.samatolfoundation.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the last location that one provider knows.
 */
public class AppLocationService {

    private final LocationManager locationManager;

    public AppLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Null when the provider is off, knows no location yet, or the location permission is missing.
     */
    public Location getLocation(String provider) {
        try {
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
