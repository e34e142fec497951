/*
 * A holder first creates an empty page view, then is asked to fill it with the item at a real
 * position.
 */
package com.brivivan.android.pc.ui.base.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page. One holder may serve many pages, so it is handed
 * the view to fill each time.
 */
public interface BannerHolder<T> {
    View createView(Context context);

    /**
     * position is the item's index in the list, not the pager page number.
     */
    void updateUI(Context context, View view, int position, T data);
}
