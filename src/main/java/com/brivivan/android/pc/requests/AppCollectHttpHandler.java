/*
 * Fetches an AppCollect record for a tag id and article id pair. fetchCollect stores a URL from
 * MarketUrls in the url field, then requestCollect downloads it through the inherited getString,
 * decodes the body and parses it. execute(boolean) reuses whatever url the last fetchCollect left,
 * so it must follow one.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.AppCollect;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class AppCollectHttpHandler extends AQueryHttpHandler {

    public static final Logger log = Logger.getLogger("AppCollectHttpHandler");
    /**
     * 5 * 60 * 1000 = 300000 ms, the cache age used for unforced requests.
     */
    public static final long CACHE_MAX_AGE_MS = 5 * 60 * 1000L;// 5 mins
    private String url;

    @Inject
    public MarketUrls marketUrls;
    @Inject
    public AQuery aQuery;
    @Inject
    SecurityHelper securityHelper;

    @Override
    public final Jsonable execute() {
        // Always null; no cached result is offered.
        return emptyCollect();
    }

    @Override
    public final Jsonable execute(boolean force) throws Exception {
        return requestCollect(force);
    }

    public final AppCollect fetchCollect(String tagId, String articleId) throws Exception {
        log.debug("HttpRequest AppCollectHttpHandler:" + tagId + articleId);
        buildUrl(tagId, articleId);
        return requestCollect(true);
    }

    /**
     * builds the request url
     */
    private void buildUrl(String tagId, String articleId) {
        this.url = marketUrls.getIsFavoriteUrl(tagId, articleId);
    }

    private AppCollect requestCollect(boolean force) throws Exception {
        log.debug("HttpRequest AppCollectHttpHandler:" + this.url);
        // Forced calls pass -1 instead of the five-minute age, and fetchCollect always forces.
        String result = getString(aQuery, this.url, force ? -1 : CACHE_MAX_AGE_MS);
        // The body goes through SecurityHelper.decode before parsing, so the parser never sees the raw
        // response.
        result = SecurityHelper.decode(result, 1);
        log.debug("HttpRequest AppCollectHttpHandler:" + result);
        AppCollect collect = JsonUtils.fromJson(result, AppCollect.class);
        // A null parse result makes collect.data throw NullPointerException before anything is
        // returned.
        log.debug("HttpRequest AppCollectHttpHandler:" + collect.data);
        return collect;
    }

    private static AppCollect emptyCollect() {
        return null;
    }
}
