/*
 * Callback pair reporting an upward or downward scroll.
 */
package com.brivivan.android.pc.ui.base.widget;

public interface ScrollDirectionListener {
    void onScrollUp();

    void onScrollDown();
}
