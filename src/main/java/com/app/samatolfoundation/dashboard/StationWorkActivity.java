/*
 * Shows the station-work text fetched from the server, under a toolbar with an up arrow. onCreate
 * inflates the layout and binds the views, then init sets up the toolbar and font and calls
 * getDetail. getDetail shows a blocking progress dialog and queues a Retrofit call for the
 * station-work details. Its callback reveals the card with the description, or shows the server's
 * message or the failure text in a snackbar. Every branch closes the dialog through setProgress,
 * which owns the shared progressDialog field.
 */
package com.app.samatolfoundation.dashboard;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.model.Details;
import com.app.samatolfoundation.service.Response;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;

import retrofit2.Callback;

public class StationWorkActivity extends BaseActivity {
    @BindView(R.id.station_detail1)
    TextView station_detail1;
    Typeface fontType, boldType;
    ProgressDialog progressDialog;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_work);
        // The views only exist once setContentView has inflated the layout, and init uses them
        // straight away, so this binding sits between the two.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        {
            setSupportActionBar(toolbar);
            // This works only because setSupportActionBar on the line above has installed the
            // toolbar as the action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(getString(R.string.menu_station_work));

            // Only the regular face is set on the detail text; the bold face is loaded but not
            // applied here.
            fontType = Typeface.createFromAsset(getAssets(), "font/TitilliumWeb_Regular.ttf");
            boldType = Typeface.createFromAsset(getAssets(), "font/TitilliumWeb_Bold.ttf");
            station_detail1.setTypeface(fontType);
            getDetail();
        }
    }

    void getDetail() {
        setProgress(true);
        SamatolService service = SamatolClient.getRetrofitInstance().create(SamatolService.class);
        // Same flow as the concept screen, except the request goes to the station-work endpoint
        // and the result fills station_detail1.
        retrofit2.Call<Response<Details>> call = service.getStationWork();
        call.enqueue(new Callback<Response<Details>>() {
            @Override
            public void onResponse(retrofit2.Call<Response<Details>> call, retrofit2.Response<Response<Details>> response) {
                // A null body, as with a non-2xx status, only closes the dialog.
                if (response.body() == null) {
                    setProgress(false);
                    return;
                }
                // A null data field is handled as a refusal: the server's message is shown and the
                // card is left as the layout defines it.
                if (response.body().getData() == null) {
                    showSnack(response.body().getMessage());
                    setProgress(false);
                } else {
                    // The card is shown only on success, so an empty or failed load never displays
                    // a blank card.
                    cardView.setVisibility(View.VISIBLE);
                    station_detail1.setText(response.body().getData().getDescription());
                    setProgress(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Response<Details>> call, Throwable t) {
                // Covers connection and parsing failures; the exception's message goes to the
                // snackbar unchanged.
                showSnack(t.getMessage());
                setProgress(false);
            }
        });
    }

    /**
     * A dialog that is showing is always dismissed and dropped first. A new one is created only
     * when isVisible is true, so true twice yields one dialog and false alone just closes.
     */
    private void setProgress(boolean isVisible) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (isVisible) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.msg_please_wait));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as a back press, and the superclass still receives the
        // event.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
