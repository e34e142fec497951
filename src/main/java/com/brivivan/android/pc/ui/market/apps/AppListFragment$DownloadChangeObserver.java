/*
 * Runs whenever anything under the downloads content URI changes, and reloads download info on the
 * on-screen list rows whose positions are in the fragment's refreshPositions set.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

class AppListFragment$DownloadChangeObserver extends ContentObserver {
    final AppListFragment fragment;

    public AppListFragment$DownloadChangeObserver(AppListFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        for (int position : fragment.refreshPositions) {
            // With first visible position 5, position 7 maps to child 2 and position 3 maps to -2,
            // which is skipped.
            int wantedChild = position - fragment.listView.getFirstVisiblePosition();
            if (wantedChild >= 0) {
                View wantedView = fragment.listView.getChildAt(wantedChild);
                if (wantedView instanceof AppsListViewItem) {
                    ((AppsListViewItem) wantedView).loadDownloadInfo();
                }
            }
        }
    }
}
