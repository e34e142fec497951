/*
 * Runs app searches. search stores the offset and builds the search URL for the keyword, the tag
 * and a page size of 20. fetchApps then downloads the JSON, parses it into SearchResult and wraps
 * its apps in an Apps object stamped with the same offset. start and url are instance state set by
 * search and read by fetchApps, so execute(boolean) repeats the last search.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.storage.beans.SearchResult;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class SearchHttpHandler extends AQueryHttpHandler
{

    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    private String url;
    /**
     * Copied into each returned Apps so the caller can tell which offset the results belong to.
     */
    private int start;
    public static final int pageSize = 20;

    public SearchHttpHandler()
    {
        start = 0;
    }

    private Apps fetchApps(boolean isFromCache)
        throws Exception
    {
        logger.debug((new StringBuilder("HttpRequest SearchHttpHandler:")).append(url).toString());
        // 0x1c20 is 7200, the same value RankListHttpHandler uses; a cached read passes -1
        // instead.
        long cha = 0x1c20;
        if (isFromCache)
        {
            cha = -1;
        }
        String json = getString(aQuery, url, cha);
        logger.debug((new StringBuilder("HttpRequest SearchHttpHandler:")).append(json).toString());
        // Only the apps list of the parsed SearchResult is carried into the returned object.
        SearchResult result = gson.fromJson(json, SearchResult.class);
        Apps apps = new Apps();
        apps.apps = result.apps;
        apps.start = start;
        return apps;
    }

    private static Apps emptyApps()
    {
        return null;
    }

    private void setUrl(String keyword, int start, int page_size, String tag)
    {
        logger.debug((new StringBuilder("HttpRequest SearchHttpHandler:")).append(keyword).append(" | ").append(tag).toString());
        this.start = start;
        url = marketUrls.getSearchUrl(context, keyword, start, page_size, tag);
    }

    @Override
    public final Jsonable execute()
    {
        return emptyApps();
    }

    @Override
    public final Jsonable execute(boolean isFromCache)
        throws Exception
    {
        return fetchApps(isFromCache);
    }

    public final Apps search(String keyword, int start, String tag)
        throws Exception
    {
        logger.debug((new StringBuilder("HttpRequest SearchHttpHandler:")).append(keyword).append(" | ").append(tag).toString());
        this.start = start;
        url = marketUrls.getSearchUrl(context, keyword, start, 20, tag);
        // Always passes false, so searches use 7200 as the expire argument.
        return fetchApps(false);
    }

}
