/*
 * Button with two looks, a bindable normal state and a bound disabled state; each setter records
 * the state and swaps text, background and text color together, and isNormal tells which one is
 * active.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.brivivan.android.pc.R;

public class BindStateButton extends Button {

    public BindStateButton(Context context) {
        this(context, null);
    }

    public BindStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the normal look at construction, so the stored state and the visuals agree from
        // the start.
        setNormal();
    }

    private static final int STATE_NORMAL = 1;
    private static final int STATE_DISABLED = 2;

    private int state = STATE_NORMAL;

    public final boolean isNormal() {
        return state == STATE_NORMAL;
    }

    private boolean isDisabled() {
        return state == STATE_DISABLED;
    }

    public final void setNormal() {
        state = STATE_NORMAL;
        setText(getResources().getString(R.string.bind));
        setBackgroundResource(R.drawable.btn_green_selector);
        setTextColor(getResources().getColor(R.color.white));
    }

    public final void setDisabled() {
        state = STATE_DISABLED;
        setText(getResources().getString(R.string.bound));
        setBackgroundResource(R.drawable.btn_black_selector);
        setTextColor(Color.parseColor("#8e8e8e"));
    }
}
