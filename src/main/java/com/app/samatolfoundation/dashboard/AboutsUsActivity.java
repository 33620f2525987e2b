/*
 * Supplies InformationActivity with the about-us page's two specifics: the string resource for its
 * title and the service call that fetches its Details.
 */
package com.app.samatolfoundation.dashboard;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.model.Details;
import com.app.samatolfoundation.service.Response;
import com.app.samatolfoundation.service.SamatolService;

import retrofit2.Call;

/**
 * InformationActivity's screen for settings/about_us.
 */
public class AboutsUsActivity extends InformationActivity {

    @Override
    protected int getTitleId() {
        return R.string.menu_about_us;
    }

    /**
     * Returns a Retrofit call that has not run yet; it sends nothing until it is enqueued or
     * executed.
     */
    @Override
    protected Call<Response<Details>> getDetailCall(SamatolService service) {
        return service.getAboutUs();
    }
}
