/*
 * Handles touches on a TextView's links. It finds the ClickableSpan under a press or release,
 * highlights it on press and runs its onClick on release. It also records in linkClicked whether
 * the latest event hit a link. getInstance returns one shared instance, so every TextView using it
 * shares the flag and the highlight span. Touches that miss a link go to the framework's Touch
 * scrolling.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement method that highlights a touched ClickableSpan and remembers
 * whether the last touch event hit a link, so the TextView's parent can tell
 * link touches apart from other touches.
 */
public class MyMovementMethod extends LinkMovementMethod {

    private boolean linkClicked = false;
    private static MyMovementMethod instance;

    /**
     * Created lazily with no locking, so it relies on being called from one thread.
     */
    public static MyMovementMethod getInstance() {
        if (instance == null) {
            instance = new MyMovementMethod();
        }
        return instance;
    }

    private BackgroundColorSpan highlightSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
            MotionEvent event) {
        // Created once and reused, so at most one link range is highlighted at a time. Setting the
        // span again moves it.
        if (highlightSpan == null) {
            highlightSpan = new BackgroundColorSpan(Color.parseColor("#eaeaea"));
        }
        // Reset on every event, so the flag describes only the latest event.
        linkClicked = false;
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {

            int x = (int) event.getX();
            int y = (int) event.getY();
            // Turns view coordinates into layout coordinates by removing the padding and adding
            // the scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-length query returns the spans that cover the offset. When spans overlap,
            // only the first is used.
            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);
            if (link.length != 0) {
                int start = buffer.getSpanStart(link[0]);
                int end = buffer.getSpanEnd(link[0]);
                linkClicked = true;
                if (action == MotionEvent.ACTION_DOWN) {
                    buffer.setSpan(highlightSpan, start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                    buffer.removeSpan(highlightSpan);
                }
                // Link touches are consumed here and do not reach Touch scrolling.
                return true;
            }
        } else {
            // MOVE, CANCEL and any other action clear the highlight, so a press that moves before
            // release loses it.
            buffer.removeSpan(highlightSpan);
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }

    /**
     * Returns the flag and clears it, so a second call before the next touch event returns false.
     */
    public final boolean consumeLinkClick() {
        final boolean clicked = linkClicked;
        linkClicked = false;
        return clicked;
    }
}
