/*
 * Tests MainActivity as the home screen under Robolectric against the test server: title, login
 * tile, slider, website icon, offline tiles, drawer pages and logout. start builds the activity
 * and drains the started-activity queue, so later getNextStartedActivity calls see only what the
 * test itself triggers. Drawer items are chosen by calling onNavigationItemSelected directly, and
 * the page shown is read from the container after idling the main looper. Typeface checks compare
 * against Typeface.DEFAULT to tell a bundled font from the system one.
 */
package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.app.samatolfoundation.dashboard.MainActivity;
import com.app.samatolfoundation.fragment.AboutUsFragment;
import com.app.samatolfoundation.fragment.CampWorkFragment;
import com.app.samatolfoundation.fragment.SamatolMitraConceptFragment;
import com.app.samatolfoundation.fragment.StationWorkFragment;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTestCase {

    /**
     * The launcher activity, less the permission requests that the home screen starts with.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty loop pops queued intents until none is left.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // Fragment transactions run on the main looper, so it is idled before the container is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startShowsTheHomeTilesInTheBundledFontsAndOneSlidePerServerImage() throws Exception {
        MainActivity activity = start();
        assertEquals("SAMATOL", activity.getSupportActionBar().getTitle());
        TextView login = activity.findViewById(R.id.txtlogin);
        assertEquals("Login", login.getText().toString());
        // A typeface other than the default one shows that a bundled font was applied.
        assertNotEquals(Typeface.DEFAULT, login.getTypeface());

        ViewPagerEx pager = activity.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // The adapter is set only after the media call returns, and getRealCount counts slides
        // without the infinite pager's repeats; three slides match three images from the server.
        waitFor(() -> pager.getAdapter() != null && ((InfinitePagerAdapter) pager.getAdapter()).getRealCount() > 0);
        assertEquals(3, ((InfinitePagerAdapter) pager.getAdapter()).getRealCount());
    }

    @Test
    public void anErrorStatusForTheSlidesClosesTheDialog() throws Exception {
        // Without its image list the server fails media with status 500.
        JsonElement media = server.data.remove("media");
        try {
            start();
            // The dialog shown during the media call must be dismissed on a 500 status too.
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());
        } finally {
            // Put back so later tests get their slides.
            server.data.add("media", media);
        }
    }

    @Test
    public void homeIconOpensTheWebsite() {
        MainActivity activity = start();
        click(activity, R.id.application_icon);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.foundation.example/", intent.getDataString());
    }

    @Test
    public void withoutNetworkATileShowsTheToastAndOpensNothing() {
        MainActivity activity = start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the tile's connection check reads as offline, so it must
        // toast instead of starting the news screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        click(activity, R.id.ll_new);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.toast_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerShowsEachStaticPageInTheBundledFonts() {
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_about_us, R.id.nav_concept, R.id.nav_station_work, R.id.nav_camp_work};
        Class<?>[] pages = {AboutUsFragment.class, SamatolMitraConceptFragment.class, StationWorkFragment.class, CampWorkFragment.class};
        // 0 marks the station work page, whose heading is not checked.
        int[] boldLines = {R.id.textview_details1, R.id.txt_concept1, 0, R.id.txt_camp1};
        for (int i = 0; i < items.length; i++) {
            MenuItem item = drawer.getMenu().findItem(items[i]);
            activity.onNavigationItemSelected(item);
            Fragment page = shown(activity);
            assertEquals(pages[i], page.getClass());
            assertEquals(item.getTitle(), activity.getSupportActionBar().getTitle());
            if (boldLines[i] != 0) {
                TextView heading = page.getView().findViewById(boldLines[i]);
                assertFalse(heading.getText().toString().isEmpty());
                assertNotEquals(Typeface.DEFAULT, heading.getTypeface());
            }
        }
        // Logout stays hidden while there is no session.
        assertFalse(drawer.getMenu().findItem(R.id.nav_logout).isVisible());
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheHomeScreenAfresh() throws Exception {
        logIn("ravi@foundation.example", "platform7");
        MainActivity activity = start();
        // With a session the login tile reads Details instead of Login.
        assertEquals("Details", ((TextView) activity.findViewById(R.id.txtlogin)).getText().toString());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        MenuItem logout = drawer.getMenu().findItem(R.id.nav_logout);
        assertTrue(logout.isVisible());

        activity.onNavigationItemSelected(logout);
        // Logging out clears both the logged-in state and the token, finishes this activity and
        // starts a fresh home screen.
        assertFalse(SAMATOL.accountProvider.isLoggedIn());
        assertNull(SAMATOL.accountProvider.getToken());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The new home screen is built from the started intent to check that it shows the
        // logged-out state.
        MainActivity home = (MainActivity) launch(next);
        assertEquals("Login", ((TextView) home.findViewById(R.id.txtlogin)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());
    }
}
