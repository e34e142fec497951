/*
 * Loader that fetches feeds through the injected FeedsHttpHandler on a background thread, using
 * the public page and count fields as the request arguments.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.beans.FeedList;

import javax.inject.Inject;

public class GameFeedLoader extends AsyncTaskLoader
{
    @Inject
    FeedsHttpHandler handler;

    public int page;
    public int count;
    public final int pageSize = 20;

    @Override
    public Object loadInBackground()
    {
        return loadFeedList();
    }

    @Inject
    public GameFeedLoader(Context context)
    {
        super(context);
    }

    private void setPage(int page)
    {
        this.page = page;
    }

    private void setCount(int count)
    {
        this.count = count;
    }

    /**
     * Any exception is printed and swallowed, so the loader delivers null instead of failing;
     * callers must handle a null result.
     */
    private FeedList loadFeedList()
    {
        FeedList l = null;
        try
        {
            l = handler.loadFeeds(page, count);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return l;
    }

    @Override
    protected void onStartLoading()
    {
        super.onStartLoading();
        // Forces a fresh request on every start rather than delivering a cached result.
        forceLoad();
    }

    @Override
    public void onContentChanged()
    {
        super.onContentChanged();
    }
}
