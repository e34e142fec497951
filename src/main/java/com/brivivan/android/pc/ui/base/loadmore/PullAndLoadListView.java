/*
 * Adds a load-more footer to the pull-to-refresh list. onScroll first lets the parent record the
 * first visible item and pass the event on. It then asks for more data when the last row shows
 * during an active scroll and no refresh is running. A loading flag blocks repeat requests until
 * updateUi clears it and hides the footer.
 */
package com.brivivan.android.pc.ui.base.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class PullAndLoadListView extends PullToRefreshListView {
    private static final String TAG = "PullAndLoadListView";
    private boolean loading = false;//标识当前是否正在加载数据
    private LinearLayout footerView;//加载更多时的进度条提示
    private ProgressBar progressBar;
    private TextView footerText;
    private PullAndLoadListView$OnLoadMoreListener loadMoreListener;

    public PullAndLoadListView(Context context) {
        super(context);
        // Runs after the parent constructor has added the refresh header and registered the scroll
        // callback.
        initHeader(context);
    }


    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader(context);
    }

    private void initHeader(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (LinearLayout) inflater.inflate(R.layout.load_more_footer, this, false);
        footerText = (TextView) footerView.findViewById(R.id.load_more_footer_text);
        progressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progressbar);
        addFooterView(footerView);
    }

    public void setOnLoadMoreListener(PullAndLoadListView$OnLoadMoreListener l) {
        loadMoreListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Calling super first keeps firstVisibleItem current for the pull gesture and passes the
        // event to any caller listener.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (loadMoreListener != null) {
            // When every item fits, only the progress bar is hidden here; the label keeps whatever
            // visibility it had.
            if (visibleItemCount == totalItemCount) {
                progressBar.setVisibility(View.GONE);
            } else {
                boolean loadMore = (firstVisibleItem + visibleItemCount >= totalItemCount);
                // Also skips while a pull refresh is running, using the state and scroll state the
                // parent keeps.
                if (!loading && loadMore && currentState != STATE_REFRESHING && scrollState != SCROLL_STATE_IDLE) {
                    progressBar.setVisibility(View.VISIBLE);
                    footerText.setVisibility(View.VISIBLE);
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

    /**
     * 重置加载进度提示.
     */
    public final void updateUi() {
        // Call after each load finishes; without it, loading stays true and onLoadMore never fires
        // again.
        loading = false;
        footerText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private static void doNothing() {

    }

    private void completeRefresh() {
        progressBar.setVisibility(View.GONE);
    }
}
