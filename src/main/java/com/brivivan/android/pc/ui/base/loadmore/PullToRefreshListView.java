/*
 * A ListView with a rotating loading header above its first row, where touch gestures drive a
 * pull-to-refresh state machine. The header is measured once and hidden by setting its top padding
 * to minus its height. Dragging down from the top shrinks that negative padding so the header
 * slides into view. onTouchEvent moves between pull, release and done as the drag distance crosses
 * the header height plus 20 pixels. Lifting the finger in the release state switches to refreshing
 * and calls the refresh listener. updateUi maps each state to a header padding and display, and
 * finishRefresh returns the view to done.
 */
package com.brivivan.android.pc.ui.base.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends ListView
        implements AbsListView.OnScrollListener {

    private static final String TAG = "PullToRefreshListView";
    protected static final int STATE_PULL_TO_REFRESH = 0;
    protected static final int STATE_RELEASE_TO_REFRESH = 1;
    protected static final int STATE_REFRESHING = 2;
    protected static final int STATE_DONE = 3;
    /**
     * Int fields start at zero, so the view begins in STATE_PULL_TO_REFRESH.
     */
    protected int currentState;
    /**
     * Protected so that subclasses can read it, as PullAndLoadListView does together with
     * currentState.
     */
    protected int scrollState;
    private LoadingLayout headerLayout;
    /**
     * Measured header height; its negative is the top padding that hides the header.
     */
    private int headerHeight;
    private int headerWidth;
    /**
     * The header's own top padding, saved so it can be restored while refreshing.
     */
    private int headerPaddingTop;
    /**
     * Y position where the current pull began; drag distance is measured from here.
     */
    private int touchStartY;
    private boolean released;
    private boolean pulling;
    private int firstVisibleItem;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Public while its setter is private, so callers assign this field directly.
     */
    public PullToRefreshListView$OnRefreshListener onRefreshListener;

    public PullToRefreshListView(Context context) {
        super(context);
        initHeader(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader(context);
    }

    private void initHeader(Context context) {
        // load the layout
        headerLayout = new RotateLoadingLayout(context);
        headerPaddingTop = headerLayout.getPaddingTop();
        // The header is not attached yet, so it is measured by hand to learn its height.
        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
        headerWidth = headerLayout.getMeasuredWidth();

        // A top padding of minus the height pushes the header fully above the list top.
        headerLayout.setPadding(headerLayout.getPaddingLeft(), headerHeight * -1,
                    headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
        headerLayout.invalidate();

        addHeaderView(headerLayout);
        super.setOnScrollListener(this);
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
        // Cached so that touch handling knows whether the list is at its top.
        this.firstVisibleItem = firstVisibleItem;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull starts on touch-down only when the first row is visible.
                if (firstVisibleItem == 0 && !pulling) {
                    touchStartY = (int) event.getY();
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting in the pull state collapses the header, and lifting in the release state
                // starts a refresh; refreshing and done are left unchanged.
                if (currentState != STATE_REFRESHING && currentState != STATE_DONE) {
                    if (currentState == STATE_PULL_TO_REFRESH) {
                        currentState = STATE_DONE;
                        updateUi();
                    } else if (currentState == STATE_RELEASE_TO_REFRESH) {
                        currentState = STATE_REFRESHING;
                        updateUi();
                        invokeRefreshListener();
                    }
                }
                pulling = false;
                released = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int movingY = (int) event.getY();
                // A drag that scrolls the list back to its top starts a pull from the current
                // position.
                if (!pulling && firstVisibleItem == 0) {
                    pulling = true;
                    touchStartY = movingY;
                }

                if (currentState != STATE_REFRESHING && pulling) {
                    if (currentState == STATE_RELEASE_TO_REFRESH) {
                        // With a header height of 60 the threshold is 80: a distance of 50 drops
                        // back to pull, and 0 or less collapses to done.
                        if ((movingY - touchStartY) < headerHeight + 20 && (movingY - touchStartY) > 0) {
                            currentState = STATE_PULL_TO_REFRESH;
                            updateUi();
                        } else if (movingY - touchStartY <= 0) {
                            currentState = STATE_DONE;
                            updateUi();
                        }
                    } else if (currentState == STATE_PULL_TO_REFRESH) {
                        // Arming a refresh also needs a touch scroll in progress, not a fling.
                        if ((movingY - touchStartY) >= headerHeight + 20 && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                            currentState = STATE_RELEASE_TO_REFRESH;
                            released = true;
                            updateUi();
                        } else if (movingY - touchStartY <= 0) {
                            currentState = STATE_DONE;
                            updateUi();
                        }
                    } else if (currentState == STATE_DONE) {
                        // Any downward drag from done reopens the pull state.
                        if (movingY - touchStartY > 0) {
                            currentState = STATE_PULL_TO_REFRESH;
                            updateUi();
                        }
                    }

                    // Padding is the distance minus the height. For example, a 30-pixel drag with
                    // a 60-pixel header gives -30, so half the header shows.
                    if (currentState == STATE_PULL_TO_REFRESH) {
                        headerLayout.setPadding(headerLayout.getPaddingLeft(), -headerHeight + (movingY - touchStartY), headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
                        headerLayout.invalidate();
                    }

                    if (currentState == STATE_RELEASE_TO_REFRESH) {
                        headerLayout.setPadding(headerLayout.getPaddingLeft(), (movingY - touchStartY - headerHeight), headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
                        headerLayout.invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Always passes the event on, so the list still scrolls and handles clicks.
        return super.onTouchEvent(event);
    }

    private void updateUi() {
        switch (currentState) {
            case STATE_PULL_TO_REFRESH:
                headerLayout.showPullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                headerLayout.showReleaseToRefresh();
                break;
            case STATE_REFRESHING:
                // Restores the saved top padding so the whole header stays visible during the
                // refresh.
                headerLayout.setPadding(headerLayout.getPaddingLeft(), headerPaddingTop, headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
                headerLayout.invalidate();
                headerLayout.showRefreshing();
                break;
            case STATE_DONE:
                // Collapses the header above the top, then stops its animation through resetView.
                headerLayout.setPadding(headerLayout.getPaddingLeft(), -headerHeight, headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());
                headerLayout.invalidate();
                headerLayout.resetView();
                break;
            default:
                break;
        }
    }

    private void triggerRefresh() {
        // Scrolls to the top so the expanded header can be seen before the refresh starts.
        setSelection(0);
        currentState = STATE_REFRESHING;
        updateUi();
        invokeRefreshListener();
    }

    private void setOnRefreshListener(PullToRefreshListView$OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    private void completeRefresh() {
        finishRefresh();
    }

    /**
     * Call this when a refresh finishes, to collapse the header and stop its animation.
     */
    public final void finishRefresh() {
        currentState = STATE_DONE;
        updateUi();
    }

    private void invokeRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Width gets a spec built from a zero-size parent and the layout params. Height is exact when
     * a positive height is set and unspecified otherwise, so wrap_content resolves to the content
     * height.
     */
    private static void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Stores the caller's listener instead of replacing this view's own registration.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        this.scrollListener = l;
    }
}
