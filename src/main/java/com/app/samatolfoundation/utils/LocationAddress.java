package com.app.samatolfoundation.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding off the main thread, since Geocoder blocks on network I/O.
 */
public class LocationAddress {

    /**
     * Answers the handler with Message what 1, whose "address" is the first address line found for
     * the position, or "error" when there is none.
     */
    public static void getAddressFromLocation(final double latitude, final double longitude,
                                              final Context context, final Handler handler) {
        new Thread(() -> {
            String result = "error";
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                    result = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            Message message = Message.obtain(handler, 1);
            Bundle bundle = new Bundle();
            bundle.putString("address", result);
            message.setData(bundle);
            message.sendToTarget();
        }).start();
    }
}
