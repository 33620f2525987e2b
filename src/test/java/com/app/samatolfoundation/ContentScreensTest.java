/*
 * Checks the content screens opened from the home tiles, each of which loads one text from the
 * test server's settings object and shows it in a card. One test walks all six tiles, launching
 * each started intent and comparing the shown text and title with server.data. The other two
 * remove server data for the length of a test and put it back in finally, so later tests see the
 * full data again.
 */
package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.samatolfoundation.dashboard.MainActivity;
import com.app.samatolfoundation.dashboard.ProgramActivity;
import com.app.samatolfoundation.dashboard.SamatolMitraConcept;
import com.app.samatolfoundation.dashboard.StationWorkActivity;
import com.google.gson.JsonElement;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ContentScreensTest extends AppTestCase {

    @Test
    public void eachTileOpensItsScreenWithTheServersText() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The four arrays are parallel by index: tile, settings key, text view and expected title;
        // only the concept screen shows its text in txt_concept2.
        int[] tiles = {R.id.ll_about_us, R.id.llconcept, R.id.ll_station_work, R.id.llcampwork, R.id.ll_program, R.id.ll_info};
        String[] settings = {"about_us", "concept", "station_work", "camp_work", "program", "information"};
        int[] texts = {R.id.station_detail1, R.id.txt_concept2, R.id.station_detail1, R.id.station_detail1, R.id.station_detail1, R.id.station_detail1};
        String[] titles = {"About Us", "Concept", "Station Work", "Camp Work", "Program", "Information"};
        for (int i = 0; i < tiles.length; i++) {
            // Empties the queue of started intents, so the next one read is the one this tile
            // starts.
            while (shadowOf(home).getNextStartedActivity() != null) {
            }
            click(home, tiles[i]);
            Activity screen = launch(shadowOf(home).getNextStartedActivity());
            View card = screen.findViewById(R.id.card_view);
            // The card is shown once the text has loaded, so its visibility marks the end of the
            // call.
            waitFor(() -> card.getVisibility() == View.VISIBLE);
            assertEquals(server.data.getAsJsonObject("settings").get(settings[i]).getAsString(),
                    ((TextView) screen.findViewById(texts[i])).getText().toString());
            assertEquals(titles[i], screen.getTitle().toString());
        }
    }

    @Test
    public void withoutDataTheServersMessageShowsAndTheCardStaysHidden() throws Exception {
        // remove hands back the removed element, kept so finally can put it back.
        JsonElement program = server.data.getAsJsonObject("settings").remove("program");
        try {
            ProgramActivity screen = Robolectric.buildActivity(ProgramActivity.class).setup().get();
            // With the key gone, the server's message shows in a snackbar and the card is never
            // made visible.
            assertSnack("No such page", screen);
            assertEquals(View.GONE, screen.findViewById(R.id.card_view).getVisibility());
        } finally {
            server.data.getAsJsonObject("settings").add("program", program);
        }
    }

    @Test
    public void anErrorStatusClosesTheDialogAndLeavesTheCardHidden() throws Exception {
        // Without its texts the server fails every settings call with status 500.
        JsonElement settings = server.data.remove("settings");
        try {
            for (Class<? extends Activity> type : Arrays.asList(SamatolMitraConcept.class, StationWorkActivity.class)) {
                Activity screen = Robolectric.buildActivity(type).setup().get();
                // The latest dialog right after setup is taken as the progress dialog, which must
                // close even though the call fails.
                Dialog progress = ShadowDialog.getLatestDialog();
                waitFor(() -> !progress.isShowing());
                assertEquals(View.GONE, screen.findViewById(R.id.card_view).getVisibility());
            }
        } finally {
            server.data.add("settings", settings);
        }
    }
}
