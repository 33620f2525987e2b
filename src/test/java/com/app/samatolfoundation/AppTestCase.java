package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import server.StubServer;

/**
 * Runs the app in Robolectric against the server in stubs/, started once for the whole run, since
 * SamatolClient reads samatol.base_url once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.OnePlaceGeocoder.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(0, Paths.get("stubs/data.json"));
            System.setProperty("samatol.base_url", "http://127.0.0.1:" + server.port() + "/api/");
        }
    }

    /**
     * A geocoder that knows one place: the address of PLACE, and nothing anywhere else.
     */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        static final Address PLACE = new Address(Locale.US);

        static {
            PLACE.setLatitude(19.0728);
            PLACE.setLongitude(72.8826);
            PLACE.setAddressLine(0, "Platform 1, Central Station, Mumbai");
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return latitude == PLACE.getLatitude() && longitude == PLACE.getLongitude()
                    ? Collections.singletonList(PLACE) : Collections.emptyList();
        }
    }

    /**
     * The location permission granted, and the provider on with its last location at the known
     * place.
     */
    protected static void locateAt(String provider) {
        locateAt(provider, OnePlaceGeocoder.PLACE.getLatitude(), OnePlaceGeocoder.PLACE.getLongitude());
    }

    protected static void locateAt(String provider, double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(provider, true);
        shadowOf(manager).setLastKnownLocation(provider, location);
    }

    /**
     * Runs the main looper, to which Retrofit posts its answers, and its clock, which frames and
     * delayed tasks wait for, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Taps the view and runs what the tap posts, ButterKnife's re-enabling of clicks among it.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity that an intent names, as the system would.
     */
    protected static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The text of the snackbar that the activity shows, or null.
     */
    protected static String snackText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Waits for the activity's snackbar to read the text, since a new one waits for the last to go.
     */
    protected static void assertSnack(String expected, Activity activity) throws InterruptedException {
        try {
            waitFor(() -> expected.equals(snackText(activity)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, snackText(activity));
        }
    }

    /**
     * A session as LoginActivity keeps it, with a token that the server knows.
     */
    protected static void logIn(String email, String password) throws Exception {
        SAMATOL.accountProvider.setUser(SamatolClient.getRetrofitInstance().create(SamatolService.class)
                .login(email, password).execute().body().getData());
    }
}
