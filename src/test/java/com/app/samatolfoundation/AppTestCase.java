package com.app.samatolfoundation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.samatolfoundation.model.UserData;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Runs the app in Robolectric against the server in stubs/, started once for the whole run, since
 * SamatolClient reads samatol.base_url once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(0, Paths.get("stubs/data.json"));
            System.setProperty("samatol.base_url", "http://127.0.0.1:" + server.port() + "/api/");
        }
    }

    /**
     * Runs the main looper, to which Retrofit posts its answers, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A session as LoginActivity keeps it, with a token that the server knows.
     */
    protected static UserData logIn(String email, String password) throws Exception {
        UserData user = SamatolClient.getRetrofitInstance().create(SamatolService.class)
                .login(email, password).execute().body().getData();
        SAMATOL.accountProvider.setUser(user);
        return user;
    }
}
