/*
 * Supplies InformationActivity with the program page's title resource and the service call that
 * fetches its Details.
 */
package com.app.samatolfoundation.dashboard;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.model.Details;
import com.app.samatolfoundation.service.Response;
import com.app.samatolfoundation.service.SamatolService;

import retrofit2.Call;

/**
 * InformationActivity's screen for settings/program.
 */
public class ProgramActivity extends InformationActivity {

    @Override
    protected int getTitleId() {
        return R.string.menu_program;
    }

    /**
     * Returns an unexecuted Retrofit call; nothing is sent until it is enqueued or executed.
     */
    @Override
    protected Call<Response<Details>> getDetailCall(SamatolService service) {
        return service.getProgram();
    }
}
