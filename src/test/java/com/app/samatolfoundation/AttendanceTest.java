/*
 * Drives the home screen's attendance menu item under Robolectric against the local test server,
 * and checks what arrives in server.attendance. Each test logs in through the shared base class,
 * sets a location provider and builds MainActivity. It then selects the toolbar item by calling
 * onMenuItemSelected directly, and polls until the server's record count passes the count taken
 * beforehand. Besides the plain send, the tests cover the location permission round trip, a screen
 * torn down while its calls are held back, and whether the item shows for a volunteer and with no
 * session.
 */
package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.app.samatolfoundation.dashboard.MainActivity;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends AppTestCase {

    /**
     * Looks the item up in the toolbar's inflated menu on each call, so its visibility is the one
     * set for the activity instance passed in.
     */
    private static MenuItem attendanceItem(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.attendance);
    }

    @Test
    public void employeeSendsTheCurrentAddressAndSeesTheServersAnswer() throws Exception {
        logIn("asha@foundation.example", "station42");
        locateAt(LocationManager.GPS_PROVIDER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItem item = attendanceItem(activity);
        assertTrue(item.isVisible());
        // The count is taken before selecting, so the new record is the one at index before,
        // whatever earlier tests left on the server.
        int before = server.attendance.size();

        // Calls the menu handler directly instead of opening the toolbar menu.
        activity.onMenuItemSelected(0, item);
        waitFor(() -> server.attendance.size() > before);
        JsonObject record = server.attendance.get(before);
        // User id 1 is the logged-in employee's id as the server knows it, and the address is the
        // one expected for the GPS location set above.
        assertEquals(1, record.get("user_id").getAsInt());
        assertEquals("Platform 1, Central Station, Mumbai", record.get("address").getAsString());
        // The toast comes once the server's answer is handled, so it is polled for separately from
        // the record.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Attendance recorded for Asha Patil"));
    }

    @Test
    public void withoutTheLocationPermissionAttendanceAsksAndGoesOnOnceItIsGranted() throws Exception {
        logIn("asha@foundation.example", "station42");
        locateAt(LocationManager.GPS_PROVIDER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Denied only after setup, so the missing permission is first met by the attendance step.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        int before = server.attendance.size();

        activity.onMenuItemSelected(0, attendanceItem(activity));
        // Robolectric records the permission request as an activity started for result, and its
        // intent is reused below to deliver the answer.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Granting before the result is delivered lets any later check of the permission pass as
        // well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        // There is no further assertion: the check is that a record reaches the server after the
        // grant.
        waitFor(() -> server.attendance.size() > before);
    }

    @Test
    public void answersThatArriveAfterTheHomeScreenHasGoneAreDropped() throws Exception {
        logIn("asha@foundation.example", "station42");
        locateAt(LocationManager.GPS_PROVIDER);
        int before = server.attendance.size();
        // The server answers one call at a time, so a call whose body is still to come holds back
        // the slides and the attendance until the screen has gone.
        try (Socket held = new Socket("127.0.0.1", server.port())) {
            OutputStream out = held.getOutputStream();
            // A Content-Length of 1 with no body byte sent keeps the server waiting on this
            // connection until the socket closes at the end of the try block.
            out.write("POST /api/login HTTP/1.1\r\nHost: held\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.get().onMenuItemSelected(0, attendanceItem(controller.get()));
            // The activity is destroyed while the socket is still open, so its answers can only
            // come back after it has gone.
            controller.pause().stop().destroy();
        }
        // Closing the socket frees the server, and the attendance call then goes through.
        waitFor(() -> server.attendance.size() > before);
        // The sleep lets late answers reach the main looper, and idle runs them against the
        // destroyed activity; the test passes if nothing throws.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attendanceIsHiddenFromAVolunteerAndWithoutASession() throws Exception {
        // With no login the item is hidden, and after the volunteer logs in it stays hidden.
        assertFalse(attendanceItem(Robolectric.buildActivity(MainActivity.class).setup().get()).isVisible());
        logIn("ravi@foundation.example", "platform7");
        assertFalse(attendanceItem(Robolectric.buildActivity(MainActivity.class).setup().get()).isVisible());
    }
}
