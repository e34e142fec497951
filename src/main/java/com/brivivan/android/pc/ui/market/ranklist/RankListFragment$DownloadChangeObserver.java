/*
 * ContentObserver that runs on every change to the downloads content. For each visible rank-list
 * row whose position is in the fragment's downloadingIds set, it asks the row to refresh its
 * download info.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

class RankListFragment$DownloadChangeObserver extends ContentObserver {
    final RankListFragment fragment;

    public RankListFragment$DownloadChangeObserver(RankListFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }


    @Override
    public void onChange(boolean selfChange) {
        for (int position : fragment.downloadingIds) {
            int first = fragment.listView.getFirstVisiblePosition();
            int index = position - first;
            // A position above the first visible row gives a negative index and is skipped; past
            // the last visible row getChildAt returns null, which fails the instanceof check.
            if (index >= 0) {
                View v = fragment.listView.getChildAt(index);
                if (v instanceof RankListViewItem) {
                    ((RankListViewItem) v).refreshDownloadInfo();
                }
            }
        }
    }
}
