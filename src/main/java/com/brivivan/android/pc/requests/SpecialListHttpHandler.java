/*
 * Requests one page of the special-topic list and parses the JSON reply into Specials. fetchPage
 * stores the page URL from MarketUrls in the url field, then requestSpecials downloads it with the
 * inherited getString and parses it; execute(isRefresh) skips the URL step and reuses the last
 * stored address.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.Specials;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class SpecialListHttpHandler extends AQueryHttpHandler {

    private static final int PAGE_SIZE = 20;
    private String url;
    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean isRefresh) throws Exception {
        // Before any fetchPage call url is null, so this path depends on a prior fetchPage on the
        // same instance.
        return requestSpecials(isRefresh);
    }

    /**
     * 获得某ID专题列表页
     **/
    public final Specials fetchPage(boolean forceRefresh, int pageId) throws Exception {
        prepareUrl(pageId);
        return requestSpecials(forceRefresh);
    }

    private void prepareUrl(int pageId) {
        url = marketUrls.getSpecialListUrl(context, pageId);
    }

    private Specials requestSpecials(boolean forceRefresh) throws Exception {
        logger.debug("HttpRequest SpecialListHttpHandler:" + url);
        // With forceRefresh true the expiry handed to getString becomes -1, otherwise 7200; for
        // example, fetchPage(false, 3) requests page 3 with 7200.
        long expired = 7200;
        if (forceRefresh) {
            expired = -1;
        }
        String result = getString(aQuery, url, expired);
        logger.debug("HttpRequest SpecialListHttpHandler:" + result);
        Specials specials = JsonUtils.fromJson(result, Specials.class);
        return specials;
    }

    private static Specials emptySpecials() {
        return null;
    }
}
