/*
 * Covers the news list, its row screens and the audio player under Robolectric against the test
 * server. openNews starts from the home screen, drains its startup intents, clicks the news tile,
 * launches the started intent and waits for the first page; it returns the list and stores the
 * activity in the caller's one-element array. The paging test relies on the server giving ten
 * rows, then two, then an empty page. The audio test registers media info with ShadowMediaPlayer
 * so the player can prepare without real audio, and captures the created player through a create
 * listener.
 */
package com.app.samatolfoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.samatolfoundation.adapter.NewsAdapter;
import com.app.samatolfoundation.dashboard.AudioPlayerActivity;
import com.app.samatolfoundation.dashboard.MainActivity;
import com.app.samatolfoundation.dashboard.NewsActivity;
import com.app.samatolfoundation.dashboard.NewsDetailActivity;
import com.app.samatolfoundation.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class NewsTest extends AppTestCase {

    private static RecyclerView openNews(Activity[] opened) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        click(home, R.id.ll_new);
        opened[0] = launch(shadowOf(home).getNextStartedActivity());
        RecyclerView list = opened[0].findViewById(R.id.recycler_news);
        // The first page has arrived once the adapter holds any item.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void listIsFilledAPageAtATimeUntilAnEmptyPage() throws Exception {
        Activity[] news = new Activity[1];
        RecyclerView list = openNews(news);
        assertEquals(NewsActivity.class, news[0].getClass());
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Ten rows make up the first page.
        assertEquals(10, adapter.getItemCount());
        // Newest first, the article dated after the screen opened left out; one row of each type.
        int[] types = {NewsAdapter.AUDIO, NewsAdapter.VIDEOS, NewsAdapter.IMAGE, NewsAdapter.TEXT};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_title);
        assertEquals("Evening talk on child safety", title.getText().toString());

        // Scroll events at the end before the next page has come ask for it once.
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        waitFor(() -> adapter.getItemCount() >= 12);
        // The sleep and the empty wait give a duplicate page request time to land, which would
        // push the count past 12.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(12, adapter.getItemCount());
        // Another scroll past the end now gets the empty page and its snackbar.
        list.scrollBy(0, 100_000);
        assertSnack("No more articles", news[0]);
    }

    @Test
    public void rowsOpenTheirScreensWithTheirContent() throws Exception {
        RecyclerView list = openNews(new Activity[1]);
        Activity news = (Activity) list.getContext();
        Class<?>[] screens = {AudioPlayerActivity.class, NewsDetailActivity.class, NewsDetailActivity.class, NewsDetailActivity.class};
        for (int i = 0; i < screens.length; i++) {
            int position = i;
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = shadowOf(news).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The type extra counts down by row: "4" for the first row to "1" for the fourth.
            assertEquals(String.valueOf(4 - i), intent.getStringExtra(StringUtils.TYPE));
            // Only the detail screens are built; the audio row is checked by its intent alone.
            if (screens[i] != NewsDetailActivity.class) {
                continue;
            }
            Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
            assertEquals(intent.getStringExtra(StringUtils.TITLE_NAME), ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
            assertEquals(intent.getStringExtra(StringUtils.Description), ((TextView) detail.findViewById(R.id.txt_description)).getText().toString());
            View picture = detail.findViewById(R.id.img_news);
            // The text-only fourth row hides the picture, and the two rows before it show it.
            assertEquals(i == 3 ? View.GONE : View.VISIBLE, picture.getVisibility());
            // On the video row the picture opens the video link, with a start offset in the URL.
            if (i == 1) {
                picture.performClick();
                Intent video = shadowOf(detail).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, video.getAction());
                assertEquals("https://www.youtube.com/watch?v=vid11&t=5", video.getDataString());
            }
        }
    }

    @Test
    public void audioPlayerPlaysPausesAndReleasesThePlayer() throws Exception {
        // The path points at the test server and reaches the player through the PATH extra.
        String path = "http://127.0.0.1:" + server.port() + "/audio/talk12.wav";
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, which lets the
        // shadow player prepare this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer[] created = new MediaPlayer[1];
        // The listener captures the player the activity creates, which the test has no other way
        // to reach.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created[0] = mediaPlayer);
        Intent intent = new Intent().putExtra(StringUtils.PATH, path).putExtra(StringUtils.TITLE_NAME, "Evening talk");
        ActivityController<AudioPlayerActivity> controller = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        AudioPlayerActivity player = controller.get();
        MediaPlayer mediaPlayer = created[0];
        waitFor(mediaPlayer::isPlaying);
        // The seek bar's maximum is set to the duration, 3000.
        assertEquals(3000, ((SeekBar) player.findViewById(R.id.seek_audio)).getMax());
        Button button = player.findViewById(R.id.btn_play);
        assertEquals("Pause", button.getText().toString());

        button.performClick();
        assertFalse(mediaPlayer.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(mediaPlayer.isPlaying());

        // Destroying the activity must release the player, which leaves the shadow in state END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }
}
