/*
 * Tells a subclass when a RecyclerView can no longer scroll downward.
 */
package com.app.samatolfoundation.utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndLessScroller extends RecyclerView.OnScrollListener
{
    public static String TAG = "EndLessScroller";

    public EndLessScroller()
    {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Direction 1 means downward. This check runs on every scroll callback at the bottom, so
        // onScrolledToEnd may fire more than once.
        if (!recyclerView.canScrollVertically(1)) {
            onScrolledToEnd();
        }
    }

    public abstract void onScrolledToEnd();
}
