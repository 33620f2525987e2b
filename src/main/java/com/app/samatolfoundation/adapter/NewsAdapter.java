/*
 * Feeds a RecyclerView with News items, choosing one of four card layouts for each item from its
 * numeric type. getItemViewType returns each item's getType() unchanged. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back by the same
 * type to fill in the title and description, plus a Glide-loaded picture for image and video
 * items. Tapping a card opens AudioPlayerActivity for audio items and NewsDetailActivity for the
 * others, passing the item's fields as intent extras. Items arrive through addArticleList, which
 * appends to newsArrayList, the list that count, type and bind lookups read.
 */
package com.app.samatolfoundation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.dashboard.AudioPlayerActivity;
import com.app.samatolfoundation.dashboard.NewsDetailActivity;
import com.app.samatolfoundation.model.News;
import com.app.samatolfoundation.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    ArrayList<News> items = new ArrayList<>();
    /**
     * Used both to start Glide loads and to launch the detail and player activities from click
     * listeners, so it has to stay usable while the list is shown.
     */
    Context context;

    /**
     * Backing list for count, type and bind lookups; it starts empty and only grows, because
     * addArticleList appends and nothing here removes items.
     */
    ArrayList<News> newsArrayList;

    public NewsAdapter(Context context) {
        this.context = context;
        this.newsArrayList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same articles twice shows each one twice; a
     * null list is ignored. notifyDataSetChanged makes the RecyclerView rebind every row, not just
     * the new ones.
     */
    public void addArticleList(ArrayList<News> articles) {
        if (articles != null) {
            this.newsArrayList.addAll(articles);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The viewType is whatever getItemViewType returned, that is News.getType(); any value
        // other than TEXT, IMAGE or VIDEOS, including AUDIO, falls through to the audio layout.
        if (viewType == TEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_text, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == IMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_image, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == VIDEOS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_video, parent, false);
            return new VideoViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_audio, parent, false);
            return new AudioViewHolder(view);
        }
    }

    /**
     * Each holder subclass looks up its child views once, when it is created, so binding only sets
     * content; each subclass pairs with one layout and its view ids.
     */
    public class TextViewHolder extends ViewHolder {
        TextView articleTitle;
        TextView articleDetails;
        CardView cvItem;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            articleTitle = itemView.findViewById(R.id.article_title);
            articleDetails = itemView.findViewById(R.id.article_small_details);
            cvItem = itemView.findViewById(R.id.cv_item);
        }
    }

    public class ImageViewHolder extends ViewHolder {
        ImageView articleImage;
        TextView articleTitle;
        TextView articleDetails;
        CardView cvItem;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            articleImage = itemView.findViewById(R.id.image);
            articleTitle = itemView.findViewById(R.id.article_title);
            articleDetails = itemView.findViewById(R.id.article_small_details);
            cvItem = itemView.findViewById(R.id.cv_item);
        }
    }

    public class VideoViewHolder extends ViewHolder {
        ImageView articleImage;
        TextView articleTitle;
        TextView articleDetails;
        CardView cvItem;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The video layout keeps its thumbnail under a different view id than the image layout
            // uses for its picture.
            articleImage = itemView.findViewById(R.id.img_set_image);
            articleTitle = itemView.findViewById(R.id.article_title);
            articleDetails = itemView.findViewById(R.id.article_small_details);
            cvItem = itemView.findViewById(R.id.cv_item);
        }
    }

    public class AudioViewHolder extends ViewHolder {
        TextView articleTitle;
        TextView articleDetails;
        CardView cvItem;
        SeekBar seekBar;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            articleTitle = itemView.findViewById(R.id.article_title);
            articleDetails = itemView.findViewById(R.id.article_small_details);
            cvItem = itemView.findViewById(R.id.cv_item);
            seekBar = itemView.findViewById(R.id.seekBar);
        }
    }

    // Returns the id that follows "watch?v=", "/videos/" or "embed/", or null if none is found
    public static String extractYoutubeVideoId(String ytUrl) {
        String vId = null;
        Pattern pattern = Pattern.compile(
                "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find()) {
            vId = matcher.group();
        }
        return vId;
    }

    /**
     * Common base class, so the adapter can be typed on a single holder class; onBindViewHolder
     * downcasts to the concrete holder chosen by the item's view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * These values have to equal the type codes carried by News, because getItemViewType returns
     * News.getType() unchanged and both creation and binding compare against these constants.
     */
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int VIDEOS = 3;
    public static final int AUDIO = 4;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // newsModel fills the views now, while the click listeners below look the item up again in
        // newsArrayList by the position captured at bind time.
        News newsModel = newsArrayList.get(position);
        if (holder.getItemViewType() == NewsAdapter.TEXT) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.articleTitle.setText(newsModel.getTitle());
            textHolder.articleDetails.setText(newsModel.getDescription());
            textHolder.cvItem.setOnClickListener(v -> {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // All five fields travel as extras under StringUtils keys; the type is sent as
                // text, so type 1 arrives as "1".
                intent.putExtra(StringUtils.TITLE_NAME, newsArrayList.get(position).getTitle());
                intent.putExtra(StringUtils.ID, newsArrayList.get(position).getId());
                intent.putExtra(StringUtils.PATH, newsArrayList.get(position).getPath());
                intent.putExtra(StringUtils.Description, newsArrayList.get(position).getDescription());
                intent.putExtra(StringUtils.TYPE, String.valueOf(newsArrayList.get(position).getType()));
                context.startActivity(intent);
            });
        } else if (holder.getItemViewType() == NewsAdapter.IMAGE) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.articleTitle.setText(newsModel.getTitle());
            // Backslashes in the stored path become forward slashes before loading, so
            // "uploads\news\a.jpg" becomes "uploads/news/a.jpg"; if the load fails, Glide shows
            // the app logo instead.
            Glide.with(context).load((newsModel.getPath())
                    .replace("\\", "/")).error(R.drawable.samatol_logo_)
                    .into(imageHolder.articleImage);
            imageHolder.articleDetails.setText(newsModel.getDescription());
            imageHolder.cvItem.setOnClickListener(v -> {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra(StringUtils.TITLE_NAME, newsArrayList.get(position).getTitle());
                intent.putExtra(StringUtils.ID, newsArrayList.get(position).getId());
                intent.putExtra(StringUtils.PATH, newsArrayList.get(position).getPath());
                intent.putExtra(StringUtils.Description, newsArrayList.get(position).getDescription());
                intent.putExtra(StringUtils.TYPE, String.valueOf(newsArrayList.get(position).getType()));
                context.startActivity(intent);
            });
        } else if (holder.getItemViewType() == NewsAdapter.AUDIO) {
            AudioViewHolder audioHolder = (AudioViewHolder) holder;
            audioHolder.articleTitle.setText(newsModel.getTitle());
            audioHolder.articleDetails.setText(newsModel.getDescription());
            // The seek bar in the list only shows progress; touches on it are consumed
            audioHolder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            audioHolder.cvItem.setOnClickListener(v -> {
                // Audio items open the player screen; text, image and video items all go to
                // NewsDetailActivity with the same set of extras.
                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra(StringUtils.TITLE_NAME, newsArrayList.get(position).getTitle());
                intent.putExtra(StringUtils.ID, newsArrayList.get(position).getId());
                intent.putExtra(StringUtils.PATH, newsArrayList.get(position).getPath());
                intent.putExtra(StringUtils.Description, newsArrayList.get(position).getDescription());
                intent.putExtra(StringUtils.TYPE, String.valueOf(newsArrayList.get(position).getType()));
                context.startActivity(intent);
            });
        } else if (holder.getItemViewType() == NewsAdapter.VIDEOS) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.articleTitle.setText(newsModel.getTitle());
            // The thumbnail URL is built for the YouTube image service from the id extracted from
            // the item's path, with the logo as fallback when the load fails.
            Glide.with(context).load("https://img.youtube.com/vi/" + extractYoutubeVideoId(newsModel.getPath()) + "/hqdefault.jpg").error(R.drawable.samatol_logo_).into(videoHolder.articleImage);
            videoHolder.articleDetails.setText(newsModel.getDescription());
            videoHolder.cvItem.setOnClickListener(v -> {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra(StringUtils.TITLE_NAME, newsArrayList.get(position).getTitle());
                intent.putExtra(StringUtils.ID, newsArrayList.get(position).getId());
                intent.putExtra(StringUtils.PATH, newsArrayList.get(position).getPath());
                intent.putExtra(StringUtils.Description, newsArrayList.get(position).getDescription());
                intent.putExtra(StringUtils.TYPE, String.valueOf(newsArrayList.get(position).getType()));
                context.startActivity(intent);
            });
        }
    }

    /**
     * No mapping is done here, so an item's type code is used directly as the view type for layout
     * choice and holder recycling.
     */
    @Override
    public int getItemViewType(int position) {
        return newsArrayList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return newsArrayList.size();
    }
}
