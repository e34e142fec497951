/*
 * Content observer that, on any change it is notified of, asks the fragment to redraw the row for
 * each id in pendingPositions; callbacks run on the handler given to its constructor.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Iterator;

class GameFeedFragment$DownloadChangeObserver extends ContentObserver {
    final GameFeedFragment fragment;

    public GameFeedFragment$DownloadChangeObserver(GameFeedFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    public void onChange(boolean flag) {
        for (Iterator iterator = fragment.pendingPositions.iterator(); iterator.hasNext();) {
            int i = ((Integer) iterator.next()).intValue();
            fragment.refreshPosition(i);
        }

    }
}
