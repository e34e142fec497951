/*
 * Fetches the app list of one special topic. A fetch builds the URL from MarketUrls, downloads the
 * body through the inherited getString with a cache expiry, and parses it into Apps. The url field
 * carries the address from prepareUrl to requestApps, so a request reuses whatever URL the last
 * fetchDetail set.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class SpecialDetailHttpHandler extends AQueryHttpHandler {

    private static final int PAGE_SIZE = 20;
    private String url;

    @Inject
    MarketUrls marketUrls;
    @Inject
    AQuery aQuery;
    @Inject
    Context context;
    @Inject
    DeviceHelper deviceHelper;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean isRefresh) throws Exception {
        // Relies on url from an earlier fetchDetail on this instance; before one, url is still
        // null.
        return requestApps(isRefresh);
    }

    /**
     * 获得这个专题的app列表
     * 
     * @param id
     *            专题id
     * @param page
     *            页码
     */
    public final Apps fetchDetail(String id, int page) throws Exception {
        prepareUrl(id, page);
        // Passes false, so this path always uses the 7200 expiry rather than -1.
        return requestApps(false);
    }

    private void prepareUrl(String id, int page) {
        url = marketUrls.getSpecialDetailUrl(context, id, page);

    }

    private Apps requestApps(boolean forceRefresh) throws Exception {
        logger.debug("HttpRequest SpecialDetailHttpHandler:" + url);
        // Example: execute(true) hands -1 to getString, while execute(false) and fetchDetail hand
        // 7200.
        long expired = 7200;
        if (forceRefresh) {
            expired = -1;
        }
        String result = getString(aQuery, url, expired);
        logger.debug("HttpRequest SpecialDetailHttpHandler:" + result);
        Apps apps = JsonUtils.fromJson(result, Apps.class);
        return apps;
    }

    private static Apps emptyApps() {
        return null;
    }

}
