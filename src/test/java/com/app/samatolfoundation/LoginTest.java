/*
 * Drives LoginActivity's form against the test server and checks the session kept in
 * SAMATOL.accountProvider. submit builds a fresh activity, fills both fields and clicks login,
 * leaving the answer to arrive later, so each test then waits or asserts on the snackbar. One test
 * also makes a direct SamatolService call to show that the stored token goes with later requests.
 */
package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.samatolfoundation.dashboard.LoginActivity;
import com.app.samatolfoundation.dashboard.MainActivity;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestCase {

    /**
     * Returns right after the click; the network answer is not awaited here.
     */
    private static LoginActivity submit(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_email)).setText(email);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void acceptedLoginKeepsTheUserAndTokenAndShowsTheHomeScreenAfresh() throws Exception {
        LoginActivity activity = submit("asha@foundation.example", "station42");
        // The activity finishes only after an accepted answer, so this wait marks that the user
        // and token are stored.
        waitFor(activity::isFinishing);
        assertEquals("employee", SAMATOL.accountProvider.getUser().getType());
        String token = SAMATOL.accountProvider.getToken();
        assertFalse(token.isEmpty());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing home screen come to the front with any
        // activities above it cleared.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity home = (MainActivity) launch(next);
        assertEquals("Details", ((TextView) home.findViewById(R.id.txtlogin)).getText().toString());

        // Later calls carry the token: the server takes an attendance only with it.
        assertNotNull(SamatolClient.getRetrofitInstance().create(SamatolService.class)
                .address("Gate 2").execute().body().getData());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndKeepsNoSession() throws Exception {
        LoginActivity activity = submit("asha@foundation.example", "wrong");
        // The snackbar shows the server's own message text.
        assertSnack("Invalid e-mail or password", activity);
        assertFalse(SAMATOL.accountProvider.isLoggedIn());
    }

    @Test
    public void malformedEmailOrEmptyPasswordShowsItsHintAndSendsNothing() throws Exception {
        LoginActivity activity = submit("asha.foundation.example", "station42");
        assertSnack(activity.getString(R.string.hint_valid_email), activity);
        // A single space counts as an empty password.
        activity = submit("asha@foundation.example", " ");
        assertSnack(activity.getString(R.string.hint_password), activity);
        // No progress dialog means neither check let a request start.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
