/*
 * Vertical container that stacks a GridView above a loading footer and starts a load-more cycle
 * when the user drags past the grid's last item. onInterceptTouchEvent records touch positions
 * without taking the events. The grid's scroll callbacks come back to this class, where onScroll
 * combines the drag offset, scroll state and last visible position to show the footer and notify
 * the OnLoadListener. The loading state stays set until a caller invokes resetLoading. The same
 * callbacks pause and resume the ImageLoader, so setImageLoader must be called before the grid is
 * scrolled.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;

public class LoadGridView extends ViewGroup implements AbsListView.OnScrollListener {

	private static final String TAG = "LoadGridView";

	public static final int STATE_NONE = 0;
	public static final int STATE_LOADING = 1;

	/**
	 * Raw screen Y of the last ACTION_DOWN. yOffset is this minus the current raw Y, so it is
	 * positive when the finger moves up; for example, down at 800 and a move to 760 gives yOffset
	 * 40.
	 */
	protected int downY = 0;
	protected OnLoadListener loadListener;
	/**
	 * Either STATE_NONE or STATE_LOADING; while it is loading, onScroll will not start another
	 * cycle.
	 */
	protected int loadingState = STATE_NONE;
	protected int yOffset;
	protected ProgressBar progressBar;
	protected TextView loadingText;
	protected View footerView;
	
	private GridView gridView;
	/**
	 * When set, a touch-driven scroll pauses the image loader; it is false by default, so dragging
	 * keeps loading images.
	 */
	private boolean loadOnTouchScroll = false;
	/**
	 * When set, a fling pauses the image loader until the scroll goes idle; it is true by default.
	 */
	private boolean loadOnFling = true;
	private ImageLoader imageLoader;
	/**
	 * Platform minimum movement in pixels before a drag counts; an upward drag must reach it
	 * before loading starts.
	 */
	private int touchSlop;
	/**
	 * Last state reported to onScrollStateChanged; onScroll ignores bottom hits while it is idle.
	 */
	int scrollState;

	public LoadGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();

        // The grid is added first and the footer second; onLayout stacks children in that order,
        // so the footer sits below the grid.
        gridView=new GridView(context);
        gridView.setOnScrollListener(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(lp);
		addView(gridView);
		
        // Inflated with attachToRoot false so it can be added explicitly after the grid.
        footerView = LayoutInflater.from(context).inflate(R.layout.common_footer, this, false);
        progressBar = (ProgressBar) footerView.findViewById(R.id.common_footer_progressbar);
        loadingText = (TextView) footerView.findViewById(R.id.common_footer_textView);
        addView(footerView);
	}
	
	public LoadGridView(Context context) {
        this(context, null);
    }

    public LoadGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        gridView=new GridView(context);
        gridView.setOnScrollListener(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(lp);
        addView(gridView);

        footerView = LayoutInflater.from(context).inflate(R.layout.common_footer, this, false);
        progressBar = (ProgressBar) footerView.findViewById(R.id.common_footer_progressbar);
        loadingText = (TextView) footerView.findViewById(R.id.common_footer_textView);
        addView(footerView);
    }

    private void initGridView(Context context) {
        gridView=new GridView(context);
        gridView.setOnScrollListener(this);
    }

    private void applyLayoutParams() {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(lp);
    }

    private void initFooter(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.common_footer, this, false);
        progressBar = (ProgressBar) footerView.findViewById(R.id.common_footer_progressbar);
        loadingText = (TextView) footerView.findViewById(R.id.common_footer_textView);
        addView(footerView);
    }

	/**
	 * True only when an adapter is set and its last position is the last visible one; for example,
	 * with 40 items, position 39 must be on screen.
	 */
	private boolean isAtBottom() {
		return gridView != null && gridView.getAdapter() != null &&
			   gridView.getLastVisiblePosition() == (gridView.getAdapter().getCount() - 1);
	}

	/**
	 * Compares the upward drag recorded in onInterceptTouchEvent with touchSlop; a downward drag
	 * gives a negative offset and never passes.
	 */
	private boolean isOverTouchSlop() {
		return yOffset >= touchSlop ? true : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The masked action keeps multi-touch pointer indices from hiding the action type.
		final int action = MotionEventCompat.getActionMasked(event);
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
		// Never intercepts, so the grid still gets every event; this view only watches the
		// vertical drag.
		return false;
	}
	
	public final void setOnLoadListener(OnLoadListener onLoadListener) {
		this.loadListener = onLoadListener;
	}

	/**
	 * Call this once the load has finished, because no new cycle starts until then. Clearing
	 * yOffset means the next cycle needs a fresh upward drag of at least touchSlop.
	 */
	public final void resetLoading() {
		loadingState = STATE_NONE;
		yOffset = 0;
		// The state clears at once, but the footer widgets are hidden 100 ms later on the UI
		// thread.
		postDelayed(new Runnable() {

			@Override
			public void run() {
				progressBar.setVisibility(GONE);
	            loadingText.setVisibility(GONE);
			}
		}, 100);
	}
	
	private void notifyLoadListener() {
		if (loadListener != null) {
			loadListener.createFadeInAnimation();
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			// Idle resumes the loader regardless of the pause flags, so images paused during a
			// drag or fling resume once the list settles.
			imageLoader.resume();
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			if (loadOnTouchScroll) {
				imageLoader.pause();
			}
			break;
		case SCROLL_STATE_FLING:
			if (loadOnFling) {
				imageLoader.pause();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All four must hold: the last item is visible, no load is running, the finger moved up at
		// least touchSlop, and the grid is not idle. For example, with touchSlop 16, a yOffset of
		// 40 during a touch scroll at the bottom triggers a load, while 10 does not.
		boolean shouldLoadMore = isAtBottom() && loadingState == STATE_NONE && isOverTouchSlop() && scrollState != SCROLL_STATE_IDLE;

		if (shouldLoadMore) {
			// showLoading sets STATE_LOADING first, so repeated onScroll calls while still at the
			// bottom do not notify again.
			showLoading();
			notifyLoadListener();
		}
	}
	
	private boolean shouldLoadMore() {
	    return isAtBottom() && loadingState == STATE_NONE && isOverTouchSlop() && scrollState != SCROLL_STATE_IDLE;
	}

    private void showLoading() {
        loadingState = STATE_LOADING;
        progressBar.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
    }
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes straight from the spec, and height is the sum of each child's measured
        // height, so the grid and footer are stacked; for example, 600 px of grid plus 48 px of
        // footer gives 648.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height += child.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Children are placed top to bottom in add order, starting at the top padding, each at its
        // own measured size with a left edge of 0.
        int top = getPaddingTop();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
	}
	
	@TargetApi(11)
	private void setAdapter(ListAdapter adapter) {
		gridView.setAdapter(adapter);
	}
	
	private ListAdapter getAdapter() {
		return gridView.getAdapter();
	}
	
	/**
	 * The adapter setter is private, so callers attach adapters and change other grid settings
	 * through this accessor.
	 */
	public final GridView getGridView() {
		return gridView;
	}
	
	private View getFooterView() {
		return footerView;
	}

	public final void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}
}
