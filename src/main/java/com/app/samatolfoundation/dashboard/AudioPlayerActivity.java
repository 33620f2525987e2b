/*
 * Streams one audio file from a URL passed in the intent. The play button stays disabled until the
 * player has prepared asynchronously; then the seek bar's range is set to the duration and
 * playback starts on its own. While playing, a main-thread runnable copies the position to the
 * seek bar, and dragging the bar seeks the player. The button toggles between pause and play, and
 * completion resets its label. onDestroy stops the runnable before releasing the player.
 */
package com.app.samatolfoundation.dashboard;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.utils.StringUtils;

import java.io.IOException;

/**
 * Plays an audio article's PATH, with play and pause and a seek bar that follows the playback.
 */
public class AudioPlayerActivity extends BaseActivity {

    MediaPlayer mediaPlayer;
    Button btnPlay;
    SeekBar seekBar;
    /**
     * Posts to the main looper, so followPlayback touches the views and the player on the UI
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Moves the seek bar to the playback position twice a second while playing.
     */
    final Runnable followPlayback = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            // The runnable stops itself once playback pauses or completes; play() starts it again.
            // For a 180000 ms track it runs about 360 times.
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_audio));
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra(StringUtils.TITLE_NAME));
        btnPlay = findViewById(R.id.btn_play);
        seekBar = findViewById(R.id.seek_audio);
        // Stays disabled until preparation succeeds, so a failed source never reaches start().
        btnPlay.setEnabled(false);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(player -> {
            // Progress and max are both in milliseconds, so a progress value can go straight to
            // seekTo.
            seekBar.setMax(player.getDuration());
            btnPlay.setEnabled(true);
            play();
        });
        mediaPlayer.setOnCompletionListener(player -> btnPlay.setText(R.string.play));
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra(StringUtils.PATH));
            // Preparation happens off the UI thread and ends in the prepared listener above.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // passing null to the snackbar.
            showSnack(String.valueOf(e.getMessage()));
        }

        btnPlay.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btnPlay.setText(R.string.play);
            } else {
                play();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Without this check, every setProgress from followPlayback would also seek the
                // player to the position it already has.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    void play() {
        mediaPlayer.start();
        btnPlay.setText(R.string.pause);
        // Each play posts one runnable. Pausing first makes it stop, so copies do not pile up.
        handler.post(followPlayback);
    }

    @Override
    protected void onDestroy() {
        // Removed before release, because a pending run would call getCurrentPosition on a
        // released player.
        handler.removeCallbacks(followPlayback);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
