/*
 * Downloads one page of feeds, decrypts the reply and parses it into a FeedList. loadFeeds turns
 * an item offset into a page number, asks MarketUrls for that page's URL and fetches it. page and
 * url are kept in fields, so execute(boolean) fetches the page last chosen by loadFeeds, and url
 * is null before then.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.FeedList;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class FeedsHttpHandler extends AQueryHttpHandler {
    public static final int FEED_MODE_1 = 1;
    public static final int FEED_MODE_2 = 2;
    public static final int FEED_MODE_3 = 3;
    /**
     * Five minutes, used as the cache window when a fetch is not a refresh.
     */
    public static final long CACHE_TIMEOUT_MS = 300000L;
    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    SecurityHelper securityHelper;
    private String url;
    private int page = 0;
    public final int pageSize = 20;

    public FeedsHttpHandler() {
    }

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return fetchFeeds(refresh);
    }

    public final FeedList loadFeeds(int feedMode, int start) throws Exception {
        logger.debug("HttpRequest FeedsHttpHandler:" + feedMode + "|" + start);
        // Converts an item offset into a 1-based page. Start 0 or 19 gives page 1, start 20 gives
        // page 2, and start 45 gives page 3.
        page = start / pageSize + 1;
        url = marketUrls.getFeedsUrl(feedMode, page);
        return fetchFeeds(true);
    }

    private void setPageUrl(int feedMode, int start) {
        page = start;
        url = marketUrls.getFeedsUrl(feedMode, start);
    }

    private FeedList fetchFeeds(boolean refresh) throws Exception {
        logger.debug("HttpRequest FeedsHttpHandler:"+url);
        // the feed response is encrypted
        String result = getString(aQuery, this.url, refresh ? -1L : CACHE_TIMEOUT_MS);
        // Gson needs the plain JSON, so the body is decrypted before parsing.
        result = SecurityHelper.decrypt(result, 1);
        logger.debug("HttpRequest FeedsHttpHandler:"+result);
        FeedList feedList = gson.fromJson(result, FeedList.class);
        // Writes the page number, not the item offset, into the result; for start 45 this sets 3.
        feedList.start = page;
        return feedList;
    }

    private final static FeedList emptyFeedList() {
        return null;
    }

}
