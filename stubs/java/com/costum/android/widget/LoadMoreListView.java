// Stand-in for com.costum.android.widget.LoadMoreListView (shontauro's
// android-pulltorefresh-and-loadmore), which no Maven registry serves. Only the members that the
// project calls; the footer is built in code, so the stand-in needs no resources.
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * List with a load-more footer: when a scroll reaches the last row of a list longer than the
 * screen, the footer's progress shows and the OnLoadMoreListener is called once, until
 * onLoadMoreComplete().
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /** Receiver of the load-more request. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;
    private final ProgressBar footerProgress;
    private boolean isLoadingMore = false;
    private int currentScrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footerProgress.setPadding(0, pad, 0, pad);
        footerProgress.setVisibility(View.GONE);
        footer.addView(footerProgress);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    /** The list stays its own scroll listener and forwards every event to this one. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        onLoadMoreListener = l;
    }

    /** Calls the listener, if any. */
    public void onLoadMore() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /** Ends a load: hides the footer's progress and lets the next scroll to the end load again. */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
        footerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onLoadMoreListener != null) {
            if (visibleItemCount == totalItemCount) {
                // Everything fits on the screen: there is nothing further to reach.
                footerProgress.setVisibility(View.GONE);
                return;
            }
            boolean atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
            if (!isLoadingMore && atEnd && currentScrollState != SCROLL_STATE_IDLE) {
                footerProgress.setVisibility(View.VISIBLE);
                isLoadingMore = true;
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        currentScrollState = scrollState;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
