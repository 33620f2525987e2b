package com.app.samatolfoundation.dashboard;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.adapter.NewsAdapter;
import com.app.samatolfoundation.model.News;
import com.app.samatolfoundation.service.Response;
import com.app.samatolfoundation.service.SamatolClient;
import com.app.samatolfoundation.service.SamatolService;
import com.app.samatolfoundation.utils.EndLessScroller;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The articles created up to the moment the screen opened, newest first, a page at a time: the
 * next page is asked for when the list is scrolled to its end.
 */
public class NewsActivity extends BaseActivity {

    static final int PAGE_SIZE = 10;

    NewsAdapter newsAdapter;
    /**
     * Fixed when the screen opens, so that articles added later do not shift the pages.
     */
    String createdDate;
    int offset = 0;
    /**
     * EndLessScroller fires on every scroll event at the end: a page is asked for once, and no
     * more after an empty one.
     */
    boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_news));

        newsAdapter = new NewsAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newsAdapter);
        recyclerView.addOnScrollListener(new EndLessScroller() {
            @Override
            public void onScrolledToEnd() {
                getNews();
            }
        });

        createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        getNews();
    }

    void getNews() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        SamatolService service = SamatolClient.getRetrofitInstance().create(SamatolService.class);
        service.newsList(createdDate, offset, PAGE_SIZE).enqueue(new Callback<Response<ArrayList<News>>>() {
            @Override
            public void onResponse(Call<Response<ArrayList<News>>> call, retrofit2.Response<Response<ArrayList<News>>> response) {
                loading = false;
                if (response.body() == null) {
                    return;
                }
                ArrayList<News> page = response.body().getData();
                if (page == null || page.isEmpty()) {
                    lastPage = true;
                    showSnack(response.body().getMessage());
                } else {
                    offset += page.size();
                    newsAdapter.addArticleList(page);
                }
            }

            @Override
            public void onFailure(Call<Response<ArrayList<News>>> call, Throwable t) {
                loading = false;
                showSnack(t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
