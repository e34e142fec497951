/*
 * Text view whose touch result comes from the movement method's consumeLinkClick instead of the
 * default handling, when that method is a MyMovementMethod.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ContentTextView extends TextView {

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The default handling always runs first, so its effects happen even when its result is
        // replaced.
        boolean handled = super.onTouchEvent(event);
        MovementMethod method = getMovementMethod();
        if (method instanceof MyMovementMethod) {
            return ((MyMovementMethod) method).consumeLinkClick();
        }
        return handled;
    }
}
