/*
 * A ListView that adds a footer with a progress bar and a label, and asks a listener for more data
 * when the user scrolls to the last row. It registers itself as its own scroll listener and keeps
 * any listener set by callers in a separate field, passing each scroll event on to it. A loading
 * flag is set when the listener fires and blocks further requests until resetFooter clears it.
 */
package com.brivivan.android.pc.ui.base.loadmore;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class LoadMoreListView extends ListView
        implements AbsListView.OnScrollListener {
    private static final String TAG = "LoadMoreListView";

    /**
     * Latest scroll state; onScroll uses it so that no load starts while the list is idle.
     */
    private int scrollState;
    private boolean loading = false;//标识当前是否正在加载数据
    private LinearLayout footerView;
    private ProgressBar progressBar;
    private TextView footerText;
    /**
     * The caller's listener is held here because the overridden setOnScrollListener only stores
     * it.
     */
    private AbsListView.OnScrollListener scrollListener;
    private LoadMoreListView$OnLoadMoreListener loadMoreListener;
    private LayoutInflater inflater;
    /**
     * Replaced in the constructor by styled attribute index 0, which may be null; in that case the
     * footer keeps the text from its layout.
     */
    private String loadMoreText = "LoadMore";

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (LinearLayout) inflater.inflate(R.layout.load_more_footer, this, false);
        progressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progressbar);
        footerText = (TextView) footerView.findViewById(R.id.load_more_footer_text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        loadMoreText = typedArray.getString(0);
        if (!TextUtils.isEmpty(loadMoreText)) {
            footerText.setText(loadMoreText);
        }
        addFooterView(footerView);
        typedArray.recycle();
        // Calls super so that this view receives the scroll callbacks; the overridden setter would
        // only store the listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    public void setOnLoadMoreListener(LoadMoreListView$OnLoadMoreListener l) {
        loadMoreListener = l;
    }

    /**
     * 重置加载进度提示.
     */
    public void resetFooter() {
        // Clearing the flag lets the next scroll to the end fire onLoadMore again.
        loading = false;
        progressBar.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
    }

    private static void doNothing() {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (loadMoreListener != null) {
            // When every item fits on screen there is nothing to load, so the footer stays hidden.
            if (visibleItemCount == totalItemCount) {
                progressBar.setVisibility(View.GONE);
                footerText.setVisibility(View.GONE);
            } else {
                // The footer counts toward totalItemCount. For example, first 10, visible 5 and
                // total 15 gives 15 >= 15, so the last row is showing.
                boolean loadMore = (firstVisibleItem + visibleItemCount >= totalItemCount);
                // Requires an active scroll, so a layout pass that merely shows the end does not
                // start a load, and !loading stops duplicate requests.
                if (!loading && loadMore && scrollState != SCROLL_STATE_IDLE) {
                    progressBar.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }
}
