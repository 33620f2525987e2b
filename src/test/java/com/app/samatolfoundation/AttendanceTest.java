package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.app.samatolfoundation.dashboard.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends AppTestCase {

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
        int before = server.attendance.size();

        activity.onMenuItemSelected(0, item);
        waitFor(() -> server.attendance.size() > before);
        JsonObject record = server.attendance.get(before);
        assertEquals(1, record.get("user_id").getAsInt());
        assertEquals("Platform 1, Central Station, Mumbai", record.get("address").getAsString());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Attendance recorded for Asha Patil"));
    }

    @Test
    public void attendanceIsHiddenFromAVolunteerAndWithoutASession() throws Exception {
        assertFalse(attendanceItem(Robolectric.buildActivity(MainActivity.class).setup().get()).isVisible());
        logIn("ravi@foundation.example", "platform7");
        assertFalse(attendanceItem(Robolectric.buildActivity(MainActivity.class).setup().get()).isVisible());
    }
}
