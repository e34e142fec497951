/*
 * Removes an app from favorites with a GET to the URL that MarketUrls builds from the app id and
 * action. The response is decoded with SecurityHelper and parsed with Gson into an AppCollect.
 * delAppCollect stores that URL in requestUrl before fetching. execute(boolean) reuses the URL
 * stored last, so it depends on delAppCollect having run first.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.AppCollect;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class AppCollectDelHttpHandler extends AQueryHttpHandler<AppCollect> {
    public static final long CACHE_EXPIRY_MILLIS = 300000L; // five minutes
    public static final Logger logger3 = Logger.getLogger("AppCollectAddHttpHandler");
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    SecurityHelper securityHelper;
    private String requestUrl;

    @Override
    public final AppCollect execute() {
        return null;
    }

    @Override
    public final AppCollect execute(boolean cache) throws Exception {
        return fetchCollect(cache);
    }

    public final AppCollect delAppCollect(String appId, String deleteaction) throws Exception {
        logger3.debug("HttpRequest AppCollectAddHttpHandler:" + appId + deleteaction);

        updateRequestUrl(appId, deleteaction);
        return fetchCollect(true);
    }

    private void updateRequestUrl(String appId, String deleteaction) {
        requestUrl = marketUrls.getFavoriteDeleteUrl(appId, deleteaction);
    }

    private AppCollect fetchCollect(boolean cache) throws Exception {
        logger3.debug("HttpRequest AppCollectAddHttpHandler:" + requestUrl);
        // The flag picks the expiry handed to getString: true gives -1, and false gives
        // CACHE_EXPIRY_MILLIS (300000 ms). delAppCollect always passes true.
        String str = getString(aQuery, requestUrl, cache ? -1 : CACHE_EXPIRY_MILLIS);
        // The raw body is decoded before parsing, so Gson only sees the decoded text.
        str = SecurityHelper.decode(str, 1);
        logger3.debug("HttpRequest AppCollectAddHttpHandler:" + str);
        AppCollect collect = gson.fromJson(str, AppCollect.class);
        logger3.debug("HttpRequest AppCollectAddHttpHandler:" + collect.data);
        return collect;
    }

    private static AppCollect createEmptyCollect() {
        return null;
    }
}
