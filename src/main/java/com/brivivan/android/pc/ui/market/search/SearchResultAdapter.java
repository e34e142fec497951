/*
 * ListView adapter that shows the apps in the injected "SearchResult" AppsStorage, one
 * SearchResultItem row per entry, with the position as its id. getView reuses recycled rows, then
 * rebinds the app, position, tracking strings, title, rating, icon, description and action-button
 * state through BaseViewAction.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchResultAdapter extends BaseAdapter {

    @Inject
    SearchActivity activity;

    @Inject
    @Named("SearchResult")
    AppsStorage resultStorage;

    @Inject
    BaseViewAction viewAction;

    @Inject
    DownloadStorage downloadStorage;
    @Override
    public int getCount() {
        // A null storage or null list counts as zero rows, so the list shows empty instead of
        // failing.
        return resultStorage != null && resultStorage.apps != null ? resultStorage.apps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getApp(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids change whenever the list contents shift.
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        View view;
        if (v == null) {
            // New item views get the adapter's dependencies handed over
            SearchResultItem newItem = SearchResultItem_.build(activity);
            view = newItem;
            newItem.activity = activity;
            newItem.downloadStorage = downloadStorage;
            newItem.viewAction = viewAction;
        } else {
            view = v;
        }
        // The cast assumes every recycled view was created by this method as a SearchResultItem.
        SearchResultItem item = (SearchResultItem) view;
        App app = getApp(i);
        // The tag is reset to the package name on every bind, so a recycled row never keeps the
        // previous app's tag.
        item.actionButton.setTag(app.packageName);
        item.app = app;
        item.position = i;
        // Example: the row at position 3 gets trackingPath "search/3" and trackingReferer
        // "m/search/3".
        item.trackingPath = "search/" + item.position;
        item.trackingReferer = "m/search/" + item.position;
        item.viewAction.bindAppInfo(item.app, item.titleView, item.ratingBar, item.iconView);
        BaseViewAction.setDescription(item.app, item.infoView, item.activity);
        item.viewAction.updateButtonState(item.app, item.statusView, item.actionButton, item.activity, i, item.trackingReferer);
        return view;
    }

    /**
     * Indexes the list directly; the list widget asks only for positions below getCount.
     */
    private App getApp(int i) {
        return resultStorage.apps.get(i);
    }

}
