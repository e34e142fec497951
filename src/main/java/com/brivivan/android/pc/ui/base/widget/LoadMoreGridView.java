/*
 * GridView with header and footer support that shows a loading footer and asks an
 * OnLoadMoreListener for more items once the last item is visible during a scroll. The view
 * registers itself as its own scroll listener in the constructor. setOnScrollListener is
 * overridden to store an outside listener, which onScroll and onScrollStateChanged call before
 * running their own logic. A loading flag blocks further requests until resetLoading clears it and
 * hides the footer.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.apache.log4j.Logger;

/**
 * 滚动加载更多
 */
public class LoadMoreGridView extends
        in.srain.cube.views.GridViewWithHeaderAndFooter implements
        AbsListView.OnScrollListener {

    Logger logger = Logger.getLogger("LoadMoreGridView");
    private boolean loading = false;
    protected int downY = 0;
    /**
     * Upward drag distance recorded in onTouchEvent; the scroll logic only logs it.
     */
    protected int yOffset;
    private int touchSlop;
    private LayoutInflater layoutInflater;
    private LinearLayout footerLayout;
    private ProgressBar progressBar;
    private TextView loadingText;
    private int scrollState;
    private LoadMoreGridView$OnLoadMoreListener loadMoreListener;
    private AbsListView.OnScrollListener scrollListener;

    private LoadMoreGridView(Context context) {
        this(context, null);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerLayout = (LinearLayout) layoutInflater.inflate(R.layout.common_footer, this, false);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.common_footer_progressbar);
        loadingText = (TextView) footerLayout.findViewById(R.id.common_footer_textView);
        // The footer is added through addFooterView() from the parent grid class, and must be added before any
        // adapter is set.
        addFooterView(footerLayout);

        // This calls the parent's setter directly, because the overridden setOnScrollListener only
        // stores a chained listener and would not register this view with the grid.
        super.setOnScrollListener(this);

    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // Replaces only the chained listener and not the grid's own, so load-more detection keeps
        // working whatever a caller installs; null removes the chained listener.
        this.scrollListener = scrollListener;
    }

    public void setOnLoadMoreListener(
            LoadMoreGridView$OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    private boolean canLoadMore() {
        return isAtLastItem() && !loading && scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stored before forwarding so onScroll can ignore bottom hits while the grid is idle.
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }


        // When every item fits on screen there is nothing more to scroll to, so the footer is
        // hidden and no request is made; for example, 6 visible items out of 6 in total.
        if (visibleItemCount == totalItemCount) {
            progressBar.setVisibility(GONE);
            loadingText.setVisibility(GONE);
        } else {
            logger.debug("mYOffset:" + yOffset);
            // The loading flag stays set until resetLoading clears it, so the footer is shown and
            // the listener asked for more once per cycle.
            if (!loading && isAtLastItem() && scrollState != SCROLL_STATE_IDLE) {
                progressBar.setVisibility(VISIBLE);
                loadingText.setVisibility(VISIBLE);
                loading = true;
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

	private boolean isAtLastItem() {
        // True only when an adapter is set and its last position is the last visible one; the
        // debug lines log both sides of that comparison.
        if ( getAdapter() != null) {
	    logger.debug("getLastVisiblePosition:"+getLastVisiblePosition());
	        logger.debug("(getAdapter().getCount() - 1:"+ (getAdapter().getCount() - 1));
	    }
        return getAdapter() != null &&
               getLastVisiblePosition() == (getAdapter().getCount() - 1);
	}
	private boolean isOverTouchSlop() {
		logger.debug("mYOffset:" + yOffset);
		return yOffset >= touchSlop ? true : false;
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction(); 
        switch (action) { 
        case MotionEvent.ACTION_DOWN:
            downY = (int) event.getRawY();
            break;
        case MotionEvent.ACTION_POINTER_UP:
            break;
        case MotionEvent.ACTION_MOVE:
            yOffset = downY - (int) event.getRawY();
            break;
        }
        // Positions are only recorded here; the event is always passed on so the grid scrolls
        // normally.
        return super.onTouchEvent(event);
    }

    /**
     * Must be called after a requested load completes, or the flag stays set and no further
     * onLoadMore is issued; the footer is hidden at once.
     */
    public void resetLoading() {
        loading = false;
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(GONE);
    }
}
