/*
 * Redraws the download state of visible rows whenever the downloads content changes, using the
 * values recorded in the fragment's pendingPositions.
 */
package com.brivivan.android.pc.ui.market.main;

import android.database.ContentObserver;
import android.os.Handler;

class MainPageFragment$3 extends ContentObserver {
    final MainPageFragment fragment;

    MainPageFragment$3(MainPageFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (fragment.layoutManager != null) {
            int first = fragment.layoutManager.findFirstVisibleItemPosition();
            int last = fragment.layoutManager.findLastVisibleItemPosition();
            fragment.logger.debug("--------------------------first " + first + " last " + last + "--------------------");
            for (Integer index : fragment.pendingPositions) {
                // Each stored value is offset by 2, checked against the visible range and turned
                // into a child index. For example, stored 5 gives 7, and with first = 4 and last =
                // 9 it refreshes child 3.
                int visibleIndex = index + 2;
                new StringBuilder("index ").append(visibleIndex).append(" size = ").append(fragment.pendingPositions.size());
                if (first <= visibleIndex && visibleIndex <= last) {
                    fragment.refreshItem(visibleIndex - first);
                }
            }
        }
    }
}
