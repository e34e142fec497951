/*
 * Declares what a loading header lets callers change: a reset hook, the loading image, the label
 * text for each of three states, and the label typeface.
 */
package com.brivivan.android.pc.ui.base.loadmore;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public abstract interface ILoadingLayout {
    public abstract void reset();

    public abstract void setLoadingDrawable(Drawable drawable);

    public abstract void setPullLabel(CharSequence label);

    public abstract void setRefreshingLabel(CharSequence label);

    public abstract void setReleaseLabel(CharSequence label);

    public abstract void setTypeface(Typeface tf);
}
