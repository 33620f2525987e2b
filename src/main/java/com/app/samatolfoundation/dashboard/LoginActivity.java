/*
 * Logs a user in. The email and password are validated first. Then the login call runs through a
 * new Retrofit service while a progress dialog is shown. An answer with data is stored as the
 * session in the application's AccountProvider, and a fresh MainActivity replaces the stack. An
 * answer without data shows the server's message, and a network failure shows the exception's
 * message.
 */
package com.app.samatolfoundation.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.SAMATOL;
import com.app.samatolfoundation.model.UserData;
import com.app.samatolfoundation.service.Response;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;
import com.app.samatolfoundation.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Sends the e-mail and password; an accepted login keeps the user and its token and shows the home
 * screen afresh.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_email)
    EditText edtEmail;
    @BindView(R.id.edit_password)
    EditText edtPassword;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_login));
    }

    /**
     * Checks in this order and shows only the first problem: email format, empty password, then
     * connectivity. For example, a valid email with a blank password shows hint_password and sends
     * nothing.
     */
    public void onClickLogin() {
        String email = StringUtils.trimmedString(edtEmail);
        String password = StringUtils.trimmedString(edtPassword);
        if (!StringUtils.isValidEmail(email)) {
            showSnack(R.string.hint_valid_email);
        } else if (password.isEmpty()) {
            showSnack(R.string.hint_password);
        } else if (!StringUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.toast_no_internet));
        } else {
            login(email, password);
        }
    }

    void login(String email, String password) {
        setProgress(true);
        SamatolService service = SamatolClient.getRetrofitInstance().create(SamatolService.class);
        service.login(email, password).enqueue(new Callback<Response<UserData>>() {
            @Override
            public void onResponse(Call<Response<UserData>> call, retrofit2.Response<Response<UserData>> response) {
                setProgress(false);
                // Retrofit gives a null body for non-2xx answers; the dialog is already gone and
                // nothing is shown.
                if (response.body() == null) {
                    return;
                }
                // A body without data is taken as a refused login, with the reason in the message.
                if (response.body().getData() == null) {
                    showSnack(response.body().getMessage());
                } else {
                    // Stored before MainActivity starts, so its onCreate already sees the
                    // logged-in state.
                    SAMATOL.accountProvider.setUser(response.body().getData());
                    // The home screen under this one was built without the session: replace it.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    // Finishing here too removes the login screen even where the flags leave it.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Response<UserData>> call, Throwable t) {
                setProgress(false);
                // The message may be null for some failures.
                showSnack(t.getMessage());
            }
        });
    }

    /**
     * Always dismisses any dialog that is showing, so two dialogs never stack; false only
     * dismisses.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves as back.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
