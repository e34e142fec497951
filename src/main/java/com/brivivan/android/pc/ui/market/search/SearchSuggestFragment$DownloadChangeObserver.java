/*
 * Content observer that refreshes the download state of visible suggestion rows when the downloads
 * provider reports a change. For each id in the fragment's downloadingIds, onChange turns the id
 * into a child index relative to the list's first visible position. If that child is a
 * SearchSuggestItem, the observer requeries the row's state from download storage.
 */
package com.brivivan.android.pc.ui.market.search;

import android.database.ContentObserver;
import android.os.Handler;
import android.view.View;

import java.util.Iterator;

class SearchSuggestFragment$DownloadChangeObserver extends ContentObserver {
    final SearchSuggestFragment fragment;

    public SearchSuggestFragment$DownloadChangeObserver(SearchSuggestFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        Iterator<Integer> iterator = this.fragment.downloadingIds.iterator();
        while (iterator.hasNext()) {
            int id = iterator.next();
            View view = null;
            // For example, id 7 with first visible position 5 gives child 2, while id 3 gives -2
            // and is skipped. An index past the last child makes getChildAt return null, which
            // fails the instanceof check below.
            int wantedChild = id - this.fragment.listView.getFirstVisiblePosition();
            if (wantedChild >= 0) {
                view = this.fragment.listView.getChildAt(wantedChild);
            }
            if (view instanceof SearchSuggestItem) {
                SearchSuggestItem item = (SearchSuggestItem) view;
                item.refreshDownloadState.queryDownloadState(item.app, item.actionButton, item.activity, item.downloadStorage.getByPackage(item.app.packageName));
            }
        }
    }
}
