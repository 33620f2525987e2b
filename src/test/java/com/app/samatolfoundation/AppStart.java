/*
 * Launches MainActivity with a launcher intent under Robolectric and waits until the home slider
 * holds slides loaded from the stub server. It then prints the server URL, the toolbar title, each
 * tile's text and the slide count. It asserts nothing besides the wait's timeout.
 */
package com.app.samatolfoundation;

import android.content.Intent;
import android.widget.TextView;

import com.app.samatolfoundation.dashboard.MainActivity;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start here: the server from stubs/, then the launcher activity as a device starts it,
 * and what its home screen shows. Run it with the README's start command.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.app.samatolfoundation", MainActivity.class.getName());
        // setup() carries the activity through create, start and resume, and makes it visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        SliderLayout slider = activity.findViewById(R.id.sliderMain);
        InfiniteViewPager pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // getRealCount counts the actual slides, not the infinite adapter's repeats. waitFor fails
        // with "timed out" after about 10 seconds.
        waitFor(() -> pager.getAdapter() != null && ((InfinitePagerAdapter) pager.getAdapter()).getRealCount() > 0);
        System.out.println("Server: " + System.getProperty("samatol.base_url"));
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        // The eight home tiles, read in this order; a missing id would fail with a
        // NullPointerException.
        int[] tiles = {R.id.txtaboutus, R.id.txtconcept, R.id.txtstationwork, R.id.txtcampwork, R.id.txtprogram,
                R.id.txtinformation, R.id.txtlogin, R.id.txtnews};
        for (int tile : tiles) {
            System.out.println("Tile: " + ((TextView) activity.findViewById(tile)).getText());
        }
        System.out.println("Slides: " + ((InfinitePagerAdapter) pager.getAdapter()).getRealCount());
    }
}
