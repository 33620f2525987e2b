/*
 * Builds the home screen: it binds the views, styles the labels, loads slider images from the
 * server and sends each tile tap to another screen after a network check. An options-menu item,
 * shown only to logged-in users whose type is "employee", starts an attendance flow. That flow
 * checks the fine-location permission and turns the device position into an address string in
 * currentAddressUser, using GPSTracker and a Geocoder. If that gives no address, it falls back to
 * a network-provider fix resolved by LocationAddress and GeocoderHandler, and then posts the
 * address to the server. Both server calls share one progress dialog through setProgress, and
 * their callbacks return early once the fragment has no activity.
 */
package com.app.samatolfoundation.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.SAMATOL;
import com.app.samatolfoundation.dashboard.AboutsUsActivity;
import com.app.samatolfoundation.dashboard.CampWorkActivity;
import com.app.samatolfoundation.dashboard.DetailsActivity;
import com.app.samatolfoundation.dashboard.InformationActivity;
import com.app.samatolfoundation.dashboard.LoginActivity;
import com.app.samatolfoundation.dashboard.NewsActivity;
import com.app.samatolfoundation.dashboard.ProgramActivity;
import com.app.samatolfoundation.dashboard.SamatolMitraConcept;
import com.app.samatolfoundation.dashboard.StationWorkActivity;
import com.app.samatolfoundation.model.Media;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;
import com.app.samatolfoundation.utils.AppLocationService;
import com.app.samatolfoundation.utils.GPSTracker;
import com.app.samatolfoundation.utils.LocationAddress;
import com.app.samatolfoundation.utils.StringUtils;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Holds the bound views and the state shared by the attendance steps; the view fields are filled
 * by HomeFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
 */
public class HomeFragment  extends BaseFragment {
    /**
     * Container whose height sliderScreen sets from the screen width before adding slides.
     */
    @BindView(R.id.ll_siderMain)
    LinearLayout mLLSlider;
    @BindView(R.id.sliderMain)
    SliderLayout mSlider;
    @BindView(R.id.txtaboutus)
    TextView txtAboutUs;
    @BindView(R.id.application_icon)
    ImageView application_icon;
    @BindView(R.id.txtconcept)
    TextView txtConcept;
    @BindView(R.id.txtstationwork)
    TextView txtStationWork;
    @BindView(R.id.txtprogram)
    TextView txtProgram;
    @BindView(R.id.txtinformation)
    TextView txtInformation;
    @BindView(R.id.txtlogin)
    TextView txtLogin;
    @BindView(R.id.txtnews)
    TextView txtNews;
    @BindView(R.id.txtcampwork)
    TextView txtCampWork;
    @BindView(R.id.application_title)
    TextView application_title;


    @BindView(R.id.ll_program)
    LinearLayout llProgram;
    /**
     * Both are created in init from the same font asset, and only boldType is applied to the
     * labels.
     */
    Typeface fontType, boldType;
    /**
     * Slider images from the last media answer that carried data; it is cleared and refilled there
     * before sliderScreen reads it.
     */
    ArrayList<Media> mediaArrayList;

    /**
     * Kept from onCreateOptionsMenu, together with the attendance item in attendanceMenu.
     */
    Menu menu;
    public MenuItem attendanceMenu;
    /**
     * The single dialog setProgress shows and dismisses; null before the first request and after
     * each dismissal it makes.
     */
    ProgressDialog progressDialog;
    /**
     * Created in init; getCurrentLocation asks it for a network-provider fix.
     */
    AppLocationService appLocationService;
    /**
     * Address text built by gpsLocation or delivered to GeocoderHandler; gpsLocation resets it to
     * the empty string before each lookup.
     */
    String currentAddressUser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @BindView fields and wires the click handlers; it must run before init, which
        // uses those views at once.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Without this, onCreateOptionsMenu is not called and the attendance item never appears.
        setHasOptionsMenu(true);

        //Font
        fontType = Typeface.createFromAsset(getActivity().getAssets(),
                "font/TitilliumWeb_Regular.ttf");
        boldType = Typeface.createFromAsset(getActivity().getAssets(),
                "font/TitilliumWeb_Regular.ttf");
        mediaArrayList = new ArrayList<>();

        //Set font
        txtAboutUs.setTypeface(boldType);
        txtConcept.setTypeface(boldType);
        txtStationWork.setTypeface(boldType);
        txtCampWork.setTypeface(boldType);
        txtProgram.setTypeface(boldType);
        txtInformation.setTypeface(boldType);
        txtLogin.setTypeface(boldType);
        txtNews.setTypeface(boldType);
        application_title.setTypeface(boldType);

        // Starts the asynchronous media call; the slider is filled only when its answer arrives.
        getMediaImage();
        appLocationService = new AppLocationService(getActivity());

        // A tap on the app icon opens a fixed web page through ACTION_VIEW.
        application_icon.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.foundation.example/"))));

        // Request code 1 is shared by every permission request in this class. The requests made
        // here go through the activity, so their answers don't reach onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{ACCESS_FINE_LOCATION}, 1);
        }

        // The label is chosen once, when the view is built, and matches the branch onClickLogin
        // takes for the same login state.
        if (SAMATOL.accountProvider.isLoggedIn()) {
            txtLogin.setText("Details");
        } else
            txtLogin.setText("Login");

        // On API 23 and up, storage, camera and location are asked for together, but only when
        // READ_EXTERNAL_STORAGE, CAMERA and ACCESS_FINE_LOCATION are all ungranted;
        // WRITE_EXTERNAL_STORAGE is requested without its own check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), CAMERA)
                            != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA, ACCESS_FINE_LOCATION}, 1);
            }
        }
    }


    /******
     * Slider Image
     ************/

    void getMediaImage() {
        // Shows the dialog before enqueueing; each callback that still has an activity closes it
        // again.
        setProgress(true);
        // Retrofit runs the enqueued request off the main thread and, on Android, delivers
        // onResponse and onFailure on the main thread, so the views can be touched there.
        SamatolService samatolService = SamatolClient.getRetrofitInstance().create(SamatolService.class);
        Call<com.app.samatolfoundation.service.Response<ArrayList<Media>>> call = samatolService.getMedia();
        call.enqueue(new Callback<com.app.samatolfoundation.service.Response<ArrayList<Media>>>() {
            @Override
            public void onResponse(Call<com.app.samatolfoundation.service.Response<ArrayList<Media>>> call, Response<com.app.samatolfoundation.service.Response<ArrayList<Media>>> response) {
                // After the home screen has gone, its dialog and slider are gone with it.
                if (getActivity() == null)
                    return;
                // A null body, as with a non-2xx status, only closes the dialog.
                if (response.body() == null) {
                    setProgress(false);
                    return;
                }
                // A body without data carries a server message, shown as a snack, and the slider
                // is left as it was.
                if (response.body().getData() == null) {
                    showSnack(response.body().getMessage());
                    setProgress(false);
                } else {
                    // Clearing first limits the list to this answer's items; sliderScreen then
                    // adds one slide for each.
                    mediaArrayList.clear();
                    mediaArrayList.addAll(response.body().getData());
                    sliderScreen();
                    setProgress(false);

                }
            }

            @Override
            public void onFailure(Call<com.app.samatolfoundation.service.Response<ArrayList<Media>>> call, Throwable t) {
                if (getActivity() == null)
                    return;
                // Network and parsing failures end here, and the throwable's message is shown
                // unchanged.
                showSnack(t.getMessage());
                setProgress(false);

            }
        });
    }


    //Slider Method
    void sliderScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Needs a non-null activity; the media callback checks this before calling.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Gives a 3:2 slide height, dividing first: a 1080 px wide screen gives (1080 / 15) * 10 =
        // 720 px, and a 1000 px one gives 66 * 10 = 660 rather than 666.
        int sliderHeight = (screenWidth / 15) * 10;

        // The cast holds only while the container's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLLSlider.getLayoutParams();
        layoutParams.height = sliderHeight;
        mLLSlider.setLayoutParams(layoutParams);

        for (Media media : mediaArrayList) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            // Each backslash in the server path becomes a forward slash, so img\pic.jpg is loaded
            // as img/pic.jpg.
            String path = media.getImage().replace("\\", "/");
            textSliderView.image(path)
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            textSliderView.bundle(new Bundle());

            mSlider.addSlider(textSliderView);
        }

        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides advance every 4000 ms.
        mSlider.setDuration(4000);

    }

    /**
     * Every tile handler below first checks connectivity with StringUtils.isNetworkAvailable and,
     * when offline, shows the no-internet toast instead of opening its screen.
     */
    @OnClick(R.id.ll_about_us)
    public void onClickAboutUs() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), AboutsUsActivity.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.ll_station_work)
    public void onClickStation() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), StationWorkActivity.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.llconcept)
    public void onclickMenuConcept() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), SamatolMitraConcept.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.llcampwork)
    public void onClickCampWork() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), CampWorkActivity.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.ll_login)
    public void onClickLogin() {
        if (StringUtils.isNetworkAvailable(getActivity())) {
            // Logged-in users go to their details and others to login, matching the label init
            // chose.
            if (SAMATOL.accountProvider.isLoggedIn()) {
                startActivity(new Intent(getActivity(), DetailsActivity.class));
            } else
                startActivity(new Intent(getActivity(), LoginActivity.class));
        } else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.ll_new)
    public void onClickNews() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), NewsActivity.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.ll_program)
    public void onClickSetOffProgram() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), ProgramActivity.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.ll_info)
    public void onClickInfoChildParents() {
        if (StringUtils.isNetworkAvailable(getActivity()))
            startActivity(new Intent(getActivity(), InformationActivity.class));
        else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        inflater.inflate(R.menu.main, menu);
        attendanceMenu = menu.findItem(R.id.attendance);
        // getUser() is reached only when logged in, because && short-circuits; the type match
        // ignores case, so "Employee" also shows the item.
        if (SAMATOL.accountProvider.isLoggedIn() &&
                SAMATOL.accountProvider.getUser().getType().equalsIgnoreCase("employee")) {
            attendanceMenu.setVisible(true);
        } else
            attendanceMenu.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();
        // Only the attendance item is handled here and returns true; any other item goes to the
        // superclass.
        if (i == R.id.attendance) {
            if (StringUtils.isNetworkAvailable(getActivity())) {

                // From API 23 the fine-location permission is checked first; if it is missing, the
                // request is made on the fragment, so its answer reaches this fragment's
                // onRequestPermissionsResult and the flow resumes there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{ACCESS_FINE_LOCATION}, 1);
                    } else {
                        // gpsLocation fills currentAddressUser on this thread; if it is still the
                        // empty string or null, getCurrentLocation tries a network fix, and
                        // GeocoderHandler later calls attendanceApi itself.
                        gpsLocation();
                        if (currentAddressUser != "" && currentAddressUser != null) {
                            attendanceApi(currentAddressUser);
                        } else {
                            getCurrentLocation();
                        }
                    }
                } else {
                    // Below API 23 there is no runtime check, and only the empty string leads to
                    // getCurrentLocation.
                    gpsLocation();
                    if (currentAddressUser == "") {
                        getCurrentLocation();
                    } else
                        attendanceApi(currentAddressUser);
                }
            } else
                Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Request code 1 resumes the attendance flow when the first result, ACCESS_FINE_LOCATION, is
     * granted. Only the fragment's own requests, made for attendance, are answered here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // A denial of the first permission ends the flow without a message.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        gpsLocation();
                        if (currentAddressUser != "" && currentAddressUser != null) {
                            attendanceApi(currentAddressUser);
                        } else {
                            getCurrentLocation();
                        }
                    }
                }
                else {
                    // An empty result asks again for the fine-location permission alone.
                    requestPermissions(new String[]{ACCESS_FINE_LOCATION}, 1);
                    Log.e("PERMISSION Not GRANTED", "PERMISSION Not GRANTED");
                }
                break;
            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Turns GPSTracker's current coordinates into one address line with the platform Geocoder and
     * stores it in currentAddressUser; the Geocoder lookup blocks the calling thread.
     */
    void gpsLocation() {
        // GPS Tracker Start
        GPSTracker gps = new GPSTracker(getActivity());
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        // Reset before the lookup, so a failed or empty lookup leaves the empty string that
        // callers test for.
        currentAddressUser = "";

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());

        try {
            // Asks for at most one result; an IOException is only printed and leaves the empty
            // string.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses.size() != 0) {

                // With an address line, the feature name, locality, admin area and postal code are
                // each appended after a comma only when non-null and not already in the text: for
                // "1 Main St, Springfield" with locality "Springfield" and postal code "12345",
                // the result is "1 Main St, Springfield,12345".
                if (addresses.get(0).getAddressLine(0) != null) {
                    currentAddressUser = addresses.get(0).getAddressLine(0);

                    if (addresses.get(0).getFeatureName() != null) {
                        if (currentAddressUser.indexOf(addresses.get(0).getFeatureName()) <= -1) {
                            currentAddressUser = currentAddressUser + "," + addresses.get(0).getFeatureName();
                        }
                    }
                    if (addresses.get(0).getLocality() != null) {
                        if (currentAddressUser.indexOf(addresses.get(0).getLocality()) <= -1) {
                            currentAddressUser = currentAddressUser + "," + addresses.get(0).getLocality();
                        }
                    }
                    if (addresses.get(0).getAdminArea() != null) {
                        if (currentAddressUser.indexOf(addresses.get(0).getAdminArea()) <= -1) {
                            currentAddressUser = currentAddressUser + "," + addresses.get(0).getAdminArea();
                        }
                    }
                    if (addresses.get(0).getPostalCode() != null) {
                        if (currentAddressUser.indexOf(addresses.get(0).getPostalCode()) <= -1) {
                            currentAddressUser = currentAddressUser + "," + addresses.get(0).getPostalCode();
                        }
                    }
                } else {
                    // Without an address line, the four parts are joined with commas as they are,
                    // so a null part shows as the text null.
                    currentAddressUser = "" + addresses.get(0).getFeatureName() + "," +
                            addresses.get(0).getLocality() + "," +
                            addresses.get(0).getAdminArea() + "," +
                            addresses.get(0).getPostalCode();
                }
                Log.e("location", "" + currentAddressUser);
                Log.d("AddressLine", "getAddressLine: " + addresses.get(0).getAddressLine(0));
                Log.d("FeatureName", "getFeatureName: " + addresses.get(0).getFeatureName());
                Log.d("Locality", "getLocality: " + addresses.get(0).getLocality());
                Log.d("AdminArea", "getAdminArea: " + addresses.get(0).getAdminArea());
                Log.d("PostalCode", "getPostalCode: " + addresses.get(0).getPostalCode());

            } else {
                // No match for the coordinates leaves the empty string and only shows this toast.
                Toast.makeText(getActivity(), "Address not found. Please enable location services.", Toast.LENGTH_LONG).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second way to get an address: takes the network provider's last location from
     * AppLocationService and passes it to LocationAddress; a null location ends the attempt with
     * no message.
     */
    void getCurrentLocation() {
        if (StringUtils.isNetworkAvailable(getActivity())) {
            Location location = appLocationService.getLocation(LocationManager.NETWORK_PROVIDER);

            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                LocationAddress locationAddress = new LocationAddress();
                // The address comes back as a Message to the handler, not as a return value, so
                // attendance continues in GeocoderHandler.
                locationAddress.getAddressFromLocation(latitude, longitude,
                        getActivity(), new HomeFragment.GeocoderHandler());
            }
        } else
            Toast.makeText(getActivity(), getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();

    }

    /**
     * Receives LocationAddress results: message code 1 carries the address under the bundle key
     * "address", and the text "error" means no address was found. The no-argument Handler
     * constructor ties it to the looper of the thread that creates it, here the main thread.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String loc;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    loc = bundle.getString("address");
                    Log.e("location", "" + loc);
                    // Stored before the error check and set to loc again after the switch, so the
                    // field ends as this text in both branches.
                    currentAddressUser = loc;
                    if (currentAddressUser.equalsIgnoreCase("error")) {
                        Toast.makeText(getActivity(), "Unable to get address for this, Please enable GPS", Toast.LENGTH_LONG).show();
                    } else {
                        attendanceApi(currentAddressUser);
                    }
                    break;
                default:
                    // Any other code leaves currentAddressUser null after the switch.
                    loc = null;
            }
            currentAddressUser = loc;
        }
    }

    /**
     * Posts the address through SamatolService.address and shows the server's message as a toast;
     * the parameter shadows the field, so the request sends exactly the text it is given.
     */
    void attendanceApi(String currentAddressUser) {
        setProgress(true);
        SamatolService samatolService = SamatolClient.getRetrofitInstance().create(SamatolService.class);
        Call<com.app.samatolfoundation.service.Response> call = samatolService.address(currentAddressUser);
        call.enqueue(new Callback<com.app.samatolfoundation.service.Response>() {
            @Override
            public void onResponse(Call<com.app.samatolfoundation.service.Response> call, Response<com.app.samatolfoundation.service.Response> response) {
                // After the home screen has gone, there is nothing to show the answer on.
                if (getActivity() == null)
                    return;
                // A null body shows no toast, and the dialog still closes.
                if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
                setProgress(false);
            }

            @Override
            public void onFailure(Call<com.app.samatolfoundation.service.Response> call, Throwable t) {
                if (getActivity() == null)
                    return;
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                setProgress(false);
            }
        });
    }


    /**
     * Any dialog still showing is dismissed first, so at most one is open. With two overlapping
     * requests, the second replaces the first one's dialog, and whichever finishes first closes
     * it.
     */
    private void setProgress(boolean loading) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (loading) {
            // getActivity() must be non-null when loading is true; it is called with true only
            // when a request starts from a live screen.
            progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.msg_please_wait));
        }
    }

}
