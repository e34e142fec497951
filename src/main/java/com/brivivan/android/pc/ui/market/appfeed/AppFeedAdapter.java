/*
 * Turns the feed entries held by AppFeedStorage into AppFeedListViewItem rows. A row receives the
 * injected MainActivity, DownloadStorage and BaseViewAction once, when it is first created, and is
 * bound to the app at its position on each getView.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.storage.AppFeedStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class AppFeedAdapter extends BaseAdapter {

    public Logger log = Logger.getLogger("AppFeedAdapter");

    /**
     * Holds only the view returned by this adapter's latest getView call.
     */
    AppFeedListViewItem sharedItemView;

    @Inject
    AppFeedStorage feedStorage;

    @Inject
    DownloadStorage downloadStorage;

    @Inject
    MainActivity mainActivity;

    @Inject
    BaseViewAction viewAction;

    public AppFeedAdapter() {
    }

    @Override
    public int getCount() {
        // Reports zero while storage or its feed list is null, so the list shows nothing until
        // both exist.
        return feedStorage != null && feedStorage.feeds != null ? feedStorage.feeds.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getAppAt(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        App app = null;
        if (convertView == null) {
            // Only a newly created row gets its collaborators; a recycled row keeps those it got
            // at creation.
            sharedItemView = AppFeedListViewItem_.create(mainActivity);
            sharedItemView.mainActivity = this.mainActivity;
            sharedItemView.downloadStorage = this.downloadStorage;
            sharedItemView.viewAction = this.viewAction;
        } else {
            sharedItemView = (AppFeedListViewItem)convertView;
        }
        app = getAppAt(i);
        // The tag is reset to the current package on each call, so a recycled row's button doesn't
        // keep the previous app's tag.
        sharedItemView.actionButton.setTag(app.packageName);
        sharedItemView.bind(app, i);
        return sharedItemView;
    }

    private App getAppAt(int i) {
        // Throws if feeds is null or i is out of range; getCount keeps list-driven calls within
        // range.
        return feedStorage.feeds.get(i).app;
    }
}
