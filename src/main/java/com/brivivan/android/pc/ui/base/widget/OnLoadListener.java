/*
 * Callback that LoadGridView invokes each time it starts a load cycle.
 */
package com.brivivan.android.pc.ui.base.widget;

public interface OnLoadListener {
    void createFadeInAnimation();
}
