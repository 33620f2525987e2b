/*
 * Shows one description from the server in a card, with the toolbar's up arrow acting as back.
 * onCreate binds the views, and init sets the toolbar title, applies the regular font and starts
 * getDetail. getDetail keeps a progress dialog open until its callback, then fills and reveals the
 * card or shows the server's message. getTitleId and getDetailCall are the two points a subclass
 * overrides to change the title and the request.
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

import retrofit2.Call;
import retrofit2.Callback;

public class InformationActivity extends BaseActivity {
    @BindView(R.id.station_detail1)
    TextView info_detail1;

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ProgressDialog progressDialog;

    /**
     * Both are loaded from assets in init, and only the regular face is applied, to the
     * description text.
     */
    Typeface fontType, boldType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(getTitleId()));


        // Typeface.createFromAsset throws when the asset path does not exist, so these files must
        // ship in assets/font.
        fontType = Typeface.createFromAsset(getAssets(), "font/TitilliumWeb_Regular.ttf");
        boldType = Typeface.createFromAsset(getAssets(), "font/TitilliumWeb_Bold.ttf");
        info_detail1.setTypeface(fontType);

        getDetail();
    }

    /**
     * AboutsUsActivity, CampWorkActivity and ProgramActivity are this screen with their own title and
     * call.
     */
    protected int getTitleId() {
        return R.string.title_activity_information;
    }

    /**
     * Default request for this screen; an override only has to return a call with the same
     * Response<Details> type.
     */
    protected Call<Response<Details>> getDetailCall(SamatolService service) {
        return service.getInformation();
    }

    /**
     * Progress is shown before the request, and every callback branch closes it, including a null
     * body.
     */
    void getDetail() {
        setProgress(true);
        final Call<Response<Details>> request = getDetailCall(SamatolClient.getRetrofitInstance().create(SamatolService.class));
        request.enqueue(new Callback<Response<Details>>() {
            @Override
            public void onResponse(Call<Response<Details>> call, retrofit2.Response<Response<Details>> response) {

                // A null body, as Retrofit gives for a non-2xx reply, closes the dialog without
                // any message.
                if (response.body() == null) {
                    setProgress(false);
                    return;
                }
                // With no data, only the server's message is shown and the card's visibility is
                // left unchanged.
                if (response.body().getData() == null) {
                    showSnack(response.body().getMessage());
                    setProgress(false);
                } else {
                    // The card is made visible only once a description has arrived.
                    cardView.setVisibility(View.VISIBLE);
                    info_detail1.setText(response.body().getData().getDescription());
                    setProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Response<Details>> call, Throwable t) {

                setProgress(false);
                showSnack(t.getMessage());

            }

        });
    }

    /**
     * Closes any dialog that is showing before it may open a new one, so repeated calls never
     * stack dialogs.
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

    /**
     * The up arrow enabled in init acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
