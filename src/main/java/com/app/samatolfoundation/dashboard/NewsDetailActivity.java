/*
 * Shows one article from intent extras: the title in the toolbar and text, plus the description.
 * An image article loads its picture from the path. A video article shows a YouTube thumbnail that
 * opens the path when tapped. Any other type, or a missing one, leaves the image view untouched.
 */
package com.app.samatolfoundation.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.adapter.NewsAdapter;
import com.app.samatolfoundation.utils.StringUtils;
import com.bumptech.glide.Glide;

/**
 * One article from NewsAdapter's extras: its title and description, an image article's picture,
 * and a video article's thumbnail, which opens the video.
 */
public class NewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String title = intent.getStringExtra(StringUtils.TITLE_NAME);
        String path = intent.getStringExtra(StringUtils.PATH);
        // NewsAdapter sends the type as a String.
        String type = intent.getStringExtra(StringUtils.TYPE);
        setTitle(title);
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((TextView) findViewById(R.id.txt_description)).setText(intent.getStringExtra(StringUtils.Description));

        ImageView image = findViewById(R.id.img_news);
        // The constant is turned into text to match the String extra; a null type matches neither
        // branch.
        if (String.valueOf(NewsAdapter.IMAGE).equals(type)) {
            image.setVisibility(View.VISIBLE);
            // Backslashes become forward slashes, for example "a\b.jpg" to "a/b.jpg". On failure
            // the error drawable shows instead.
            Glide.with(this).load(path.replace("\\", "/")).error(R.drawable.samatol_logo_).into(image);
        } else if (String.valueOf(NewsAdapter.VIDEOS).equals(type)) {
            image.setVisibility(View.VISIBLE);
            // Builds the thumbnail URL on img.youtube.com from the id that StringUtils extracts
            // from the path.
            Glide.with(this).load("https://img.youtube.com/vi/" + StringUtils.extractYoutubeVideoId(path) + "/hqdefault.jpg")
                    .error(R.drawable.samatol_logo_).into(image);
            // Opens the original path with ACTION_VIEW, in whatever app handles it.
            image.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path))));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
