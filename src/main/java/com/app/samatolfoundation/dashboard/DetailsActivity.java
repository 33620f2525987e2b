/*
 * Collects a child's details and photo in a form and uploads them to the server as one multipart
 * request. A photo tap opens a gallery-or-camera dialog through FilePicker, and onFilePicked
 * stores the chosen path for validate and the upload. The submit tap checks the network, the GPS
 * provider and the runtime permissions, then calls gpsLocation to fill currentAddressUser. If that
 * address is still empty, setDetailsChild starts a network-location lookup whose answer reaches
 * GeocoderHandler, and the handler starts the upload; otherwise the form is validated and uploaded
 * at once. onRequestPermissionsResult resumes both flows after the user answers a permission
 * prompt.
 */
package com.app.samatolfoundation.dashboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.model.ChildData;
import com.app.samatolfoundation.service.Response;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;
import com.app.samatolfoundation.utils.AppLocationService;
import com.app.samatolfoundation.utils.FilePicker;
import com.app.samatolfoundation.utils.GPSTracker;
import com.app.samatolfoundation.utils.LocationAddress;
import com.app.samatolfoundation.utils.StringUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class DetailsActivity extends BaseActivity implements FilePicker.FilePickerListener {

    /**
     * Created in init; it receives forwarded activity results and instance state, and reports each
     * chosen image through onFilePicked.
     */
    FilePicker filePicker;
    /**
     * Media type given to the file-backed request bodies, including the uploaded photo.
     */
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Stays empty until onFilePicked stores a path; validate rejects an empty path, and
     * clearEditTextBoxData empties it again after a successful upload.
     */
    String newProfileImagePath = "";
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_age)
    EditText txtAge;
    @BindView(R.id.txt_language)
    EditText txtLanguage;
    @BindView(R.id.txt_childWork)
    EditText txtChildWork;
    @BindView(R.id.txt_station_name)
    EditText txtStationName;
    @BindView(R.id.txt_platform_no)
    EditText txtPlatform_no;
    @BindView(R.id.txt_police_station_no)
    EditText txtPolice_no;
    @BindView(R.id.txt_address_no)
    EditText txtAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.frmProfile)
    FrameLayout frmProfile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ProgressDialog progressDialog;

    /**
     * Set by gpsLocation or GeocoderHandler and emptied after a successful upload; it only decides
     * which path leads to fillUpChildDetails and is not put in the upload.
     */
    String currentAddressUser = "";


    AppLocationService appLocationService;

    private static final int REQUEST_CHOOSE_ANIMALS = 11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_details));
        appLocationService = new AppLocationService(DetailsActivity.this);


        filePicker = new FilePicker(this);
        filePicker.setListener(this);

        // On M and later, the picker dialog opens only after the camera grant; older versions get
        // their permissions at install time and open it directly.
        profileImage.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // The dialog offers the camera, so it waits for the camera permission. Storage alone
                // doesn't hold it back.
                if (ActivityCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    // Request code 2 is resumed in onRequestPermissionsResult, which opens the
                    // dialog when grants 0 and 1, read and write storage, are both granted.
                    ActivityCompat.requestPermissions(DetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
                } else {
                    onChangeProfileImage();
                }
            } else {
                onChangeProfileImage();

            }
        });

        btnSubmit.setOnClickListener(view -> {
            if (StringUtils.isNetworkAvailable(DetailsActivity.this)) {
                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // With the GPS provider off, nothing is submitted and the user is only offered the
                // location settings screen.
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // A prompt appears when read-storage and camera are both missing, or when
                        // fine location is missing. For example, with camera granted, storage
                        // denied and location granted, no prompt appears and submission goes on.
                        if (((ActivityCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) || (ActivityCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                            // Request code 1; the grant array follows this order, so case 1 reads
                            // read storage at 0, write at 1 and location at 3.
                            ActivityCompat.requestPermissions(DetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        } else {
                            // Without a GPS address, fall back to looking one up from the network location
                            gpsLocation();
                            // The network-location path validates inside setDetailsChild, so
                            // validate runs once on either branch before an upload.
                            if (currentAddressUser == "") {
                                setDetailsChild();
                            } else if (validate()) {
                                fillUpChildDetails();
                            }
                        }
                    } else {
                        // Below M these permissions are granted at install time, so the same steps
                        // run without a check.
                        gpsLocation();
                        if (currentAddressUser == "") {
                            setDetailsChild();
                        } else if (validate()) {
                            fillUpChildDetails();
                        }
                    }
                } else {
                    showGPSDisabledAlertToUser();

                }
            } else {
                showToast(getString(R.string.toast_no_internet));
            }
        });
    }

    /**
     * Reverse-geocodes the GPSTracker coordinates to at most one address and keeps its first line.
     * Geocoder.getFromLocation blocks the calling thread until it answers. When there is no result
     * a toast is shown, and on an IOException only a stack trace is printed; in both cases
     * currentAddressUser keeps its previous value.
     */
    void gpsLocation() {
        GPSTracker gps = new GPSTracker(DetailsActivity.this);
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        Geocoder geocoder;

        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() == 0) {
                showToast(getString(R.string.toast_no_location));
                return;
            }
            currentAddressUser = addresses.get(0).getAddressLine(0);

            Log.e("location", "" + currentAddressUser);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates first, so an invalid form starts no lookup. When the network provider has no last
     * location, nothing happens and no message is shown. Otherwise a progress dialog opens, and
     * LocationAddress delivers its result to a GeocoderHandler. That handler is created here on
     * the UI thread, so it is bound to that thread's looper.
     */
    void setDetailsChild() {
        if (validate()) {
            if (StringUtils.isNetworkAvailable(DetailsActivity.this)) {
                Location location = appLocationService
                        .getLocation(LocationManager.NETWORK_PROVIDER);

                if (location != null) {
                    setProgress(true);

                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    LocationAddress locationAddress = new LocationAddress();
                    locationAddress.getAddressFromLocation(latitude, longitude,
                            getApplicationContext(), new GeocoderHandler());
                }
            } else {
                showToast(getString(R.string.toast_no_internet));
            }
        }
    }

    /**
     * Case 1 repeats the submit steps once the needed grants arrive, and case 2 opens the photo
     * dialog. An empty grant array, which Android returns when the request is interrupted,
     * triggers the same request again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 1: {
                if (grantResults.length > 0) {
                    boolean readPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean writePermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    // Index 2, the camera grant, is not checked on this path.
                    boolean locationPermission = (grantResults[3] == PackageManager.PERMISSION_GRANTED);
                    if (readPermission && writePermission && locationPermission) {
                        gpsLocation();
                        if (currentAddressUser == "") {
                            setDetailsChild();
                        } else if (validate()) {
                            fillUpChildDetails();
                        }
                    }
                } else {
                    ActivityCompat.requestPermissions(DetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    Log.e("PERMISSION Not GRANTED", "PERMISSION Not GRANTED");
                }
                break;
            }
            // The request from the photo tap lists read, write and camera, so indices 0 and 1 are
            // the two storage grants.
            case 2: {
                if (grantResults.length > 0) {
                    boolean readPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean writePermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (readPermission && writePermission) {
                        onChangeProfileImage();
                    }
                } else {
                    // This repeat request lists read storage and then camera, so in its own result
                    // index 1 holds the camera grant.
                    ActivityCompat.requestPermissions(DetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
                    Log.e("PERMISSION Not GRANTED", "PERMISSION Not GRANTED");
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    /**
     * Checks the fields in on-screen order and shows a snackbar with the hint for the first empty
     * one. The text fields are compared after trimming, so whitespace alone counts as empty. Every
     * check returns false on failure.
     */
    private boolean validate() {
        if (StringUtils.trimmedString(txtName).isEmpty()) {
            showSnack(R.string.hint_name);
            return false;
        } else if (StringUtils.trimmedString(txtAge).isEmpty()) {
            showSnack(R.string.hint_age);
            return false;
        } else if (StringUtils.trimmedString(txtLanguage).isEmpty()) {
            showSnack(R.string.hint_speaking);
            return false;
        } else if (StringUtils.trimmedString(txtChildWork).isEmpty()) {
            showSnack(R.string.hint_doing);
            return false;
        } else if (StringUtils.trimmedString(txtStationName).isEmpty()) {
            showSnack(R.string.hint_station_name);
            return false;
        } else if (StringUtils.trimmedString(txtPlatform_no).isEmpty()) {
            showSnack(R.string.hint_station_platform);
            return false;
        } else if (StringUtils.trimmedString(txtAddress).isEmpty()) {
            showSnack(R.string.hint_station_address);
            return false;
        } else if (newProfileImagePath.isEmpty()) {
            showSnack(R.string.hint_select_image);
            return false;
        } else if (StringUtils.trimmedString(txtPolice_no).isEmpty()) {
            showSnack(R.string.hint_police_address);
            return false;
        }
        return true;
    }

    /**
     * Item 0 picks from the gallery and item 1 uses the camera. The refreshImage call right after
     * each one redraws the path already stored, and a newly chosen image is shown when
     * onFilePicked sets the path.
     */
    private void onChangeProfileImage() {
        final String[] items = {getString(R.string.photos), getString(R.string.camera)};
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            filePicker.pickImage(true);
                            refreshImage();
                            break;
                        case 1:
                            filePicker.captureImage(true);
                            refreshImage();
                            break;
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();

    }

    /**
     * Both overloads build bodies typed as multipart/form-data, one from a file and one from a
     * string.
     */
    public static RequestBody createRequestBody(File file) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    public static RequestBody createRequestBody(String s) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), s);
    }

    /**
     * Sends the photo as a part named "image", plus one text/plain part for each form field under
     * the key the server reads. Progress is dismissed in both callbacks; the direct path from the
     * submit tap shows none, and setProgress(false) then has nothing to close.
     */
    private void fillUpChildDetails() {

        MultipartBody.Part fileToUpload = null;

        // The path starts as "" and is never set to null here, so this check passes on every call;
        // validate is what ensures a real file path.
        if (newProfileImagePath != null) {
            final File file = new File(newProfileImagePath);
            final RequestBody requestFile =
                    RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
            fileToUpload = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        }

        MediaType MEDIA_TYPE = MediaType.parse("text/plain");

        HashMap<String, RequestBody> data = new HashMap<>();
        // Values are sent as typed, without trimming; validate only trims to test for emptiness,
        // so an age of " 12 " goes up with its spaces.
        data.put("name", RequestBody.create(MEDIA_TYPE, txtName.getText().toString()));
        data.put("language", RequestBody.create(MEDIA_TYPE, txtLanguage.getText().toString()));
        data.put("work", RequestBody.create(MEDIA_TYPE, txtChildWork.getText().toString()));
        data.put("station", RequestBody.create(MEDIA_TYPE, txtStationName.getText().toString()));
        data.put("age", RequestBody.create(MEDIA_TYPE, txtAge.getText().toString()));
        data.put("platform_no", RequestBody.create(MEDIA_TYPE, txtPlatform_no.getText().toString()));
        data.put("address", RequestBody.create(MEDIA_TYPE, txtAddress.getText().toString()));
        data.put("police_station", RequestBody.create(MEDIA_TYPE, txtPolice_no.getText().toString()));

        // On Android, Retrofit runs enqueue callbacks on the main thread, so the callbacks can
        // touch views directly.
        final Call<Response<ChildData>> request = SamatolClient.getRetrofitInstance().create(SamatolService.class).child(fileToUpload, data);
        request.enqueue(new Callback<Response<ChildData>>() {
            @Override
            public void onResponse(Call<Response<ChildData>> call, retrofit2.Response<Response<ChildData>> response) {
                setProgress(false);
                // Retrofit leaves the body null for a non-2xx reply or an empty body; then only
                // the progress dialog is closed.
                if (response.body() != null) {

                    // With no data, the server's message is shown and the form is kept for
                    // editing.
                    if (response.body().getData() == null) {
                        showSnack(response.body().getMessage());
                    } else {
                        // clearEditTextBoxData, called next, loads the app icon anyway, so the
                        // image shown after success is the icon.
                        refreshImage();
                        showSnack(response.body().getMessage());
                        clearEditTextBoxData();

                    }
                }
            }

            @Override
            public void onFailure(Call<Response<ChildData>> call, Throwable t) {

                setProgress(false);
                showSnack(t.getMessage());

            }

        });
    }

    /**
     * Closes any dialog that is showing before it may open a new one, so at most one exists; with
     * false and no dialog it does nothing.
     */
    private void setProgress(boolean status) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (status) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.msg_please_wait));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Lets FilePicker turn gallery or camera results into an onFilePicked call.
        filePicker.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * FilePicker keeps the camera's target file, which the capture result does not carry back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        filePicker.saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the camera target saved in onSaveInstanceState.
        filePicker.restoreInstanceState(savedInstanceState);
    }

    /**
     * Storing the path satisfies validate's photo check and shows the picture right away.
     */
    @Override
    public void onFilePicked(final String imagePath) {
        newProfileImagePath = imagePath;
        refreshImage();
    }


    /**
     * A null or empty path shows the app icon in place of a photo.
     */
    private void refreshImage() {

        if (newProfileImagePath != null && !newProfileImagePath.isEmpty()) {
            Glide.with(this).load(newProfileImagePath).into(profileImage);
        } else {
            Glide.with(this).load(R.drawable.app_icon).into(profileImage);

        }
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside it. Its positive button opens
     * the location source settings; after turning GPS on, the user has to tap submit again.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DetailsActivity.this);
        alertDialogBuilder
                .setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Goto Settings Page To Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * A message with what == 1 carries the address under the "address" key, and any other code
     * sets the address to null. The "error" text ends the flow with a toast, and any other text
     * starts the upload while the progress dialog from setDetailsChild stays open until its
     * callback.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    Log.e("location", "" + locationAddress);
                    break;
                default:
                    locationAddress = null;
            }

            currentAddressUser = locationAddress;

            // The comparison ignores case, so "ERROR" also stops the upload.
            if (currentAddressUser.equalsIgnoreCase("error")) {
                setProgress(false);
                showToast("Unable to get address for this, Please enable GPS");
            } else {

                fillUpChildDetails();


            }
        }
    }

    /**
     * Resets the form after a successful upload. The address and the photo are cleared too, so the
     * next submission looks the address up again and needs a new photo.
     */
    void clearEditTextBoxData()
    {
        txtName.setText("");
        txtAge.setText("");
        txtLanguage.setText("");
        txtChildWork.setText("");
        txtStationName.setText("");
        txtPlatform_no.setText("");
        txtPolice_no.setText("");
        txtAddress.setText("");
        currentAddressUser="";
        newProfileImagePath = "";

        Glide.with(this).load(R.drawable.app_icon).into(profileImage);
    }

    /**
     * The home arrow enabled in init acts as back, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
