/*
 * Runs a ViewPager that moves to the next page on a timer and, in border modes, decides whether
 * the parent may take over drags at the first or last page. A handler message with what 0 drives
 * the timer: scheduleNext posts it, MyHandler scrolls one page on receipt and posts it again after
 * interval, and stopAutoScroll removes it to end the loop. Touch handling stops the loop on a
 * press and restarts it on release when stopOnTouch is set. Construction also swaps ViewPager's
 * internal scroller for a CustomDurationScroller, so that its scroll duration can be scaled.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    /**
     * Carries only message 0, which each tick of the loop re-posts, so the loop runs until that
     * message is removed.
     */
    private Handler handler;
    /**
     * Package-private so MyHandler can read it at every tick; a change takes effect at the next
     * reschedule, not on a message already pending.
     */
    long interval = DEFAULT_INTERVAL;
    private int direction = DIRECTION_RIGHT;
    private boolean cycle = true;
    private boolean stopOnTouch = true;
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 1;
    public static final int SLIDE_BORDER_MODE_TO_SELF = 2;
    public static final int DEFAULT_BORDER_MODE = SLIDE_BORDER_MODE_NONE;
    public static final int DEFAULT_INTERVAL = 1500;
    /**
     * Starts as NONE, and only the TO_PARENT setter is public, so TO_SELF is reachable only from
     * inside this class.
     */
    private int slideBorderMode = DEFAULT_BORDER_MODE;
    private boolean smoothScroll = true;
    private boolean autoScrolling = false;
    /**
     * Set when a press stops a running loop; while it is true, a release calls startAutoScroll.
     */
    private boolean touchPaused = false;
    private float lastX = 0.0F;
    private float downX = 0.0F;
    private CustomDurationScroller scroller = null;

    /**
     * Static, holding the pager in a field, and turns each message 0 into one page step plus the
     * next scheduled tick.
     */
    private static class MyHandler extends Handler {
        final AutoScrollViewPager pager;

        private MyHandler(AutoScrollViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // With the default 1500 ms interval and a start at time 0, pages change near 1500,
                // 3000 and 4500 ms.
                case 0:
                    pager.scrollToNextItem();
                    pager.scheduleNext(pager.interval);
                    break;
                default:
                    break;
            }
        }
    }

    public AutoScrollViewPager(Context context) {
        super(context);
        this.init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        this.handler = new MyHandler(this);
        initScroller();
    }

    public final void startAutoScroll() {
        autoScrolling = true;
        scheduleNext(interval);
    }

    private void startAutoScroll(int delayTimeInMills) {
        autoScrolling = true;
        scheduleNext(delayTimeInMills);
    }

    public final void stopAutoScroll() {
        autoScrolling = false;
        handler.removeMessages(0);
    }

    private void setScrollerDurationFactor(double factor) {
        scroller.setDurationFactor(factor);
    }

    /**
     * Removing any pending tick before posting keeps at most one in the queue, so calling
     * startAutoScroll twice does not double the rate.
     */
    private void scheduleNext(long delayTimeInMills) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayTimeInMills);
    }

    // Swaps ViewPager's private scroller via reflection so the scroll duration can be scaled.
    private void initScroller() {
        // Reads ViewPager's private fields by name; if either lookup or cast fails, the stack
        // trace is printed and the pager keeps its own scroller.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Passes ViewPager's static interpolator to the replacement scroller.
            scroller = new CustomDurationScroller(this.getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scrollToNextItem() {
        PagerAdapter adapter = getAdapter();
        int itemCount = getCurrentItem();
        int count;
        if (adapter == null) {
            count = 0;
        } else {
            count = adapter.getCount();
        }

        // A null adapter or a single page gives nothing to move to.
        if (count <= 1) {
            return;
        }

        int nextItem = 0;
        if (direction == DIRECTION_LEFT) {
            nextItem = itemCount - 1;
        } else {
            nextItem = itemCount + 1;
        }

        // Wraps only when cycle is on: with 5 pages, moving right from item 4 gives 5 == count and
        // jumps to 0, and moving left from 0 gives -1 and jumps to 4; with cycle off the pager
        // stays put.
        if (nextItem < 0) {
            if (cycle) {
                setCurrentItem(count - 1, smoothScroll);
            }
        } else {
            if (nextItem == count) {
                if (cycle) {
                    setCurrentItem(0, smoothScroll);
                }
            } else {
                setCurrentItem(nextItem, true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().toString();
        if (stopOnTouch) {
            // Pausing on ACTION_DOWN only when the loop is running keeps a press on a stopped
            // pager from marking it paused.
            if ((event.getAction() == MotionEvent.ACTION_DOWN)
                    && (autoScrolling)) {
                touchPaused = true;
                stopAutoScroll();
            } else if ((event.getAction() == MotionEvent.ACTION_UP)
                    && (touchPaused)) {
                startAutoScroll();
            }
        }
        // lastX is the current x, and downX holds the x of the last ACTION_DOWN; comparing them
        // gives the drag direction.
        if ((slideBorderMode == SLIDE_BORDER_MODE_TO_SELF)
                || (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT)) {
            lastX = event.getX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = lastX;
            }
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int count = 0;
            if (adapter == null) {
                count = 0;
            } else {
                count = adapter.getCount();
            }
            // Dragging past the first or last page
            if (((currentItem == 0) && (downX <= lastX))
                    || ((currentItem == count - 1) && (downX >= lastX))) {
                // TO_SELF lets an enclosing scrolling view intercept the drag, so it leaves the
                // pager at the border.
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_SELF) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // TO_PARENT jumps to the mirrored page, count - currentItem - 1: with 5 pages,
                    // 0 goes to 4 and 4 goes to 0; the downX != lastX check skips a touch with no
                    // movement.
                    if ((count > 1) && (downX != lastX)) {
                        setCurrentItem(count - currentItem - 1, smoothScroll);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onTouchEvent(event);
            }
        }
        // Away from a border, or with mode NONE, the pager keeps the gesture by blocking
        // interception by its parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    private long getInterval() {
        return interval;
    }

    /**
     * Raises the interval from the 1500 ms default to 2000 ms.
     */
    public final void setDefaultInterval() {
        this.interval = 2000L;
    }

    private int getDirectionIndex() {
        if (direction == DIRECTION_LEFT) {
            return 0;
        } else {
            return 1;
        }
    }

    private void setDirection(int direction) {
        this.direction = direction;
    }

    private boolean isCycle() {
        return cycle;
    }

    public final void enableCycle() {
        this.cycle = true;
    }

    private boolean isStopOnTouch() {
        return stopOnTouch;
    }

    public final void enableStopOnTouch() {
        this.stopOnTouch = true;
    }

    private int getSlideBorderMode() {
        return slideBorderMode;
    }

    public final void setSlideBorderModeToParent() {
        slideBorderMode = SLIDE_BORDER_MODE_TO_PARENT;
    }

    private boolean isSmoothScroll() {
        return smoothScroll;
    }

    private void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

}
