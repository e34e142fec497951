/*
 * Loads one page of the app feed off the main thread through the support-library loader framework.
 * Starting the loader always forces a load. The background step then asks the injected handler for
 * the feed at the current offset and limit. A failed request is printed and delivered as null, so
 * callers must handle a null result.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.beans.FeedList;

import javax.inject.Inject;

public class AppFeedLoader extends AsyncTaskLoader {
    @Inject
    FeedsHttpHandler handler;

    /**
     * Fixed at 20, but the request uses offset and limit below, so callers must set those before
     * starting.
     */
    public final int pageSize = 20;

    public int offset;

    public int limit;

    @Override
    public Object loadInBackground() {
        return requestFeedList();
    }

    @Override
    public void onCanceled(Object o) {
        super.onCanceled((FeedList) o);
    }

    @Override
    protected Object onLoadInBackground() {
        return (FeedList) super.onLoadInBackground();
    }

    @Inject
    public AppFeedLoader(Context context) {
        super(context);
    }

    private void setOffset(int offset) {
        this.offset = offset;
    }

    private void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    protected void onStartLoading() {
        // Forces a fresh request every time the loader starts, even if a result was already
        // delivered.
        forceLoad();
        super.onStartLoading();
    }

    @Override
    public boolean cancelLoad() {
        return super.cancelLoad();
    }

    @Override
    protected void onForceLoad() {
        super.onForceLoad();
    }

    private FeedList fetchFeedList() {
        return (FeedList) super.onLoadInBackground();
    }

    private FeedList requestFeedList() {
        FeedList feedList = null;
        try {
            // Example: offset 40 and limit 20 asks for the third page of 20 entries.
            feedList = handler.loadFeeds(offset, limit);
        } catch (Exception e) {
            // Any exception stops here, so loadInBackground returns null instead of failing.
            e.printStackTrace();
        }
        return feedList;
    }

    @Override
    protected void onStopLoading() {
        super.onStopLoading();
    }

    private void cancelDelivery(FeedList feedList) {
        super.onCanceled(feedList);
    }

    @Override
    protected void onReset() {
        super.onReset();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }
}
