// Stand-in for com.costum.android.widget.PullToRefreshListView (shontauro's
// android-pulltorefresh-and-loadmore), which no Maven registry serves. Only the members that the
// project calls; the header is built in code, so the stand-in needs no resources.
package com.costum.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List with a pull-down header: dragging the list down from its top shows the header, releasing
 * it past the threshold puts it in the refreshing state and calls the OnRefreshListener;
 * onRefreshComplete() hides the header again.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /** Receiver of the refresh request. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int TAP_TO_REFRESH = 1;
    private static final int PULL_TO_REFRESH = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;

    private OnRefreshListener onRefreshListener;
    private OnScrollListener onScrollListener;
    protected int currentScrollState = SCROLL_STATE_IDLE;

    private final LinearLayout refreshHeader;
    private final LinearLayout headerContent;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    private final int threshold;
    private int refreshState = TAP_TO_REFRESH;
    private float startY = -1;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density);
        refreshHeader = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.HORIZONTAL);
        headerContent.setGravity(Gravity.CENTER);
        int pad = (int) (10 * density);
        headerContent.setPadding(pad, pad, pad, pad);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(context);
        headerText.setPadding(pad, 0, 0, 0);
        headerContent.addView(headerProgress);
        headerContent.addView(headerText);
        refreshHeader.addView(headerContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addHeaderView(refreshHeader, null, false);
        resetHeader();
        super.setOnScrollListener(this);
    }

    /** The list stays its own scroll listener and forwards every event to this one. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        onRefreshListener = l;
    }

    /** Shows the refreshing header and calls the listener. */
    public void onRefresh() {
        prepareForRefresh();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Shows the header in its refreshing state without calling the listener. */
    public void prepareForRefresh() {
        refreshState = REFRESHING;
        headerContent.setVisibility(View.VISIBLE);
        headerContent.setPadding(headerContent.getPaddingLeft(), headerContent.getPaddingBottom(),
                headerContent.getPaddingRight(), headerContent.getPaddingBottom());
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("Loading...");
    }

    /** Ends a refresh: the header is hidden until the next pull. */
    public void onRefreshComplete() {
        resetHeader();
    }

    private void resetHeader() {
        refreshState = TAP_TO_REFRESH;
        startY = -1;
        headerContent.setVisibility(View.GONE);
        headerProgress.setVisibility(View.GONE);
        headerText.setText("Pull to refresh");
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshState != REFRESHING) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = atTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startY < 0 && atTop()) {
                        startY = ev.getY();
                    }
                    if (startY >= 0) {
                        int pull = (int) ((ev.getY() - startY) / 2);
                        if (pull > 0) {
                            headerContent.setVisibility(View.VISIBLE);
                            headerContent.setPadding(headerContent.getPaddingLeft(),
                                    headerContent.getPaddingBottom() + pull,
                                    headerContent.getPaddingRight(), headerContent.getPaddingBottom());
                            refreshState = pull >= threshold ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                            headerText.setText(refreshState == RELEASE_TO_REFRESH
                                    ? "Release to refresh" : "Pull to refresh");
                        } else if (refreshState != TAP_TO_REFRESH) {
                            resetHeader();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (refreshState == RELEASE_TO_REFRESH && ev.getAction() == MotionEvent.ACTION_UP) {
                        onRefresh();
                    } else if (refreshState == PULL_TO_REFRESH) {
                        resetHeader();
                    }
                    startY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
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
