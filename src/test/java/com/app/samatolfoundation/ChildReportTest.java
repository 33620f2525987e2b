/*
 * Exercises the child report form in DetailsActivity under Robolectric: the eight text fields, a
 * photo taken through the camera and crop intents, and a submit to the test server, whose
 * server.children list is checked. openTheForm logs in as a volunteer and grants storage and
 * camera before each test, so tests that need another state deny permissions themselves. takePhoto
 * plays both outside activities by writing a file to the output URI each intent names and then
 * delivering RESULT_OK. The tests cover a full upload, a photo kept across recreation, form
 * checks, a missing address, and how each step asks for and reads permissions.
 */
package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.samatolfoundation.dashboard.DetailsActivity;
import com.google.gson.JsonObject;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChildReportTest extends AppTestCase {

    /**
     * FIELDS and VALUES are parallel arrays: the value at index i goes into the field at index i.
     */
    static final int[] FIELDS = {R.id.txt_name, R.id.txt_age, R.id.txt_language, R.id.txt_childWork,
            R.id.txt_station_name, R.id.txt_platform_no, R.id.txt_address_no, R.id.txt_police_station_no};
    static final String[] VALUES = {"Meena", "9", "Marathi", "Selling tea", "Central", "4", "Pune", "Central RPF"};

    /**
     * The controller is kept so takePhoto can recreate the activity, and the activity field is
     * reassigned when that happens.
     */
    ActivityController<DetailsActivity> controller;
    DetailsActivity activity;

    @Before
    public void openTheForm() throws Exception {
        logIn("ravi@foundation.example", "platform7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(DetailsActivity.class).setup();
        activity = controller.get();
    }

    /**
     * leaveEmpty is a view id whose field gets a single space instead of its value, which the form
     * check is expected to count as empty; passing 0 fills every field, since no resource id is 0.
     */
    private void fillIn(int leaveEmpty) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(FIELDS[i] == leaveEmpty ? " " : VALUES[i]);
        }
    }

    /**
     * Writes a fixed four-byte body to the given content URI, so a file exists where the activity
     * expects the image when its result arrives.
     */
    private static void write(Uri uri) throws Exception {
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    /**
     * The photo through the dialog's camera item, the camera and the square crop.
     */
    private void takePhoto() throws Exception {
        takePhoto(false);
    }

    private void takePhoto(boolean recreatedMeanwhile) throws Exception {
        click(activity, R.id.profile_image);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the chooser dialog's list is taken as the camera item.
        dialog.getListView().performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture is written to the output URI that the activity itself put into the camera
        // intent.
        write(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Recreating between starting the camera and getting its result checks that the new
        // instance still knows the pending photo URI.
        if (recreatedMeanwhile) {
            activity = controller.recreate().get();
            shadow = shadowOf(activity);
        }
        // A null data intent is passed, as a camera told to write to EXTRA_OUTPUT returns no data.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        // A camera result of RESULT_OK is expected to start the crop library's screen, checked
        // here by class name.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.soundcloud.android.crop.CropImageActivity", crop.getComponent().getClassName());
        write(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void reportWithCameraPhotoAndGpsAddressIsUploadedAndTheFormCleared() throws Exception {
        locateAt(LocationManager.GPS_PROVIDER);
        fillIn(0);
        takePhoto();
        int before = server.children.size();
        // Submitting with a photo, a GPS location and every field filled sends one record; user_id
        // 2 is the volunteer's id, and the image name must end in .jpg.
        click(activity, R.id.btn_submit);
        waitFor(() -> server.children.size() > before);

        JsonObject record = server.children.get(before);
        assertEquals("Meena", record.get("name").getAsString());
        assertEquals("Central RPF", record.get("police_station").getAsString());
        assertEquals(2, record.get("user_id").getAsInt());
        assertTrue(record.get("image").getAsString().endsWith(".jpg"));
        // The form is cleared only after the server answers, so the empty name field is polled
        // for.
        waitFor(() -> ((EditText) activity.findViewById(R.id.txt_name)).getText().length() == 0);
        assertSnack("The child's details are saved", activity);
        // The next child needs a photo of its own.
        fillIn(0);
        click(activity, R.id.btn_submit);
        assertSnack(activity.getString(R.string.hint_select_image), activity);
    }

    @Test
    public void photoIsKeptWhenTheFormIsRecreatedWhileTheCameraIsOpen() throws Exception {
        // The photo is taken first, with a recreation while the camera is open, so the location
        // and form state below belong to the new instance.
        takePhoto(true);
        locateAt(LocationManager.GPS_PROVIDER);
        click(activity, R.id.btn_submit);
        // With only the photo in place, the empty name is the first thing the check reports.
        assertSnack(activity.getString(R.string.hint_name), activity);
        fillIn(0);
        int before = server.children.size();
        click(activity, R.id.btn_submit);
        waitFor(() -> server.children.size() > before);
    }

    @Test
    public void formCheckRefusesAnIncompleteReport() throws Exception {
        locateAt(LocationManager.GPS_PROVIDER);
        int before = server.children.size();
        // An address found by GPS does not let an empty form through.
        click(activity, R.id.btn_submit);
        assertSnack(activity.getString(R.string.hint_name), activity);
        // Neither does an empty police station.
        fillIn(R.id.txt_police_station_no);
        takePhoto();
        click(activity, R.id.btn_submit);
        assertSnack(activity.getString(R.string.hint_police_address), activity);
        // Waiting and then draining the main looper gives any stray upload time to reach the
        // server before the counts are compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.children.size());
    }

    @Test
    public void withoutAnyAddressTheNetworkFallbackSaysSoAndSendsNothing() throws Exception {
        // No address is expected for this network location, so the toast asking for GPS shows and
        // the server count stays where it was.
        locateAt(LocationManager.NETWORK_PROVIDER, 1, 1);
        fillIn(0);
        takePhoto();
        int before = server.children.size();
        click(activity, R.id.btn_submit);
        waitFor(() -> "Unable to get address for this, Please enable GPS".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.children.size());
    }

    @Test
    public void eachStepAsksForThePermissionThatItNeeds() throws Exception {
        // With storage granted, the photo still waits for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(activity, R.id.profile_image);
        // Request code 2 comes from the profile photo click while the camera is refused, and no
        // chooser dialog opens.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        // With storage and camera granted, the report still waits for the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        locateAt(LocationManager.GPS_PROVIDER);
        // Location is denied before a fresh activity is built, so that instance starts without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        fillIn(0);
        click(activity, R.id.btn_submit);
        // Request code 1 comes from submit when location is missing.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionAnswersAreReadByThePermissionsAsked() throws Exception {
        locateAt(LocationManager.NETWORK_PROVIDER);
        fillIn(0);
        takePhoto();
        int before = server.children.size();
        // An empty answer asks again for all four permissions.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // Location granted with the camera refused: the report goes on, here by the network location.
        int granted = PackageManager.PERMISSION_GRANTED;
        // The names array holds four nulls, so the results only make sense matched by position
        // against the permissions the activity asked for; the third, here refused, is the camera.
        activity.onRequestPermissionsResult(1, new String[4], new int[]{granted, granted, PackageManager.PERMISSION_DENIED, granted});
        waitFor(() -> server.children.size() > before);
        // The photo taken before still goes up with the record even though the camera answer was a
        // refusal.
        assertNotNull(server.children.get(before).get("image"));
    }
}
