/*
 * Fetches one category's apps from the market server a page at a time and returns them as an Apps
 * bean stamped with the requested offset. loadPage sets the shared url and start fields through
 * prepareUrl, then fetchApps gets the text through getString, decodes it and parses it as a
 * List<App>. execute(flag) reruns fetchApps on whatever url was last set, and execute() reads the
 * cached reply for that url through fetchAppsPage.
 */
package com.brivivan.android.pc.requests;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppsHttpHandler extends AQueryHttpHandler {
    /**
     * Equals the divisor that prepareUrl uses to turn an offset into a page number.
     */
    public static final int pageSize = 20;
    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    SecurityHelper securityHelper;
    /**
     * Both are set only by prepareUrl and read by both execute methods, so a later loadPage call
     * changes what the next execute call returns.
     */
    private String url;
    private int start;

    public AppsHttpHandler() {
    }

    @Override
    public final Jsonable execute() throws Exception {
        return fetchAppsPage();
    }

    @Override
    public final Jsonable execute(boolean flag) throws Exception {
        return fetchApps(flag);
    }

    public final Apps loadPage(String category, int offset) throws Exception {
        prepareUrl(category, offset);
        return fetchApps(false);
    }

    // The server pages by 20 items; the page number is 1-based.
    private void prepareUrl(String category, int offset) {
        // Integer division: offset 45 gives 45 / 20 + 1 = 3, and every offset from 40 to 59 maps
        // to page 3.
        url = marketUrls.getCategoryAppsUrl(category, offset / 20 + 1);
        // The raw offset is kept, not the first offset of the page, and it is later copied into
        // the result.
        start = offset;
    }

    @SuppressLint("Assert")
    private Apps fetchApps(boolean refresh) throws Exception {
        logger.debug("HttpRequest AppsHttpHandler:" + url);
        // With refresh true the age limit is -1, otherwise a cached response up to 7200 old is
        // accepted.
        String stringResult = getString(aQuery, url, refresh ? -1L : 7200L);
        // This logs the text before SecurityHelper.decode, exactly as getString returned it.
        logger.debug("HttpRequest AppsHttpHandler:" + stringResult);
        stringResult = SecurityHelper.decode(stringResult, 1);

        ArrayList list = (ArrayList) gson.fromJson(stringResult,
                new AppsHttpHandler$1(this).getType());
        Apps apps = new Apps();
        apps.apps = list;
        apps.start = start;
        return apps;

    }

    private Apps loadPageOnce(String category, int offset) throws Exception {
        prepareUrl(category, offset);
        return fetchAppsPage();
    }

    @SuppressLint("Assert")
    private Apps fetchAppsPage() throws Exception {
        String json = readCache(aQuery, url);
        ArrayList list = (ArrayList) gson.fromJson(json, new AppsHttpHandler$2(this).getType());
        assert list != null;
        assert list.size() > 0;
        // Only the first parsed element is returned, and any further elements are dropped.
        Apps apps = (Apps) list.get(0);
        apps.start = start;
        return apps;
    }
}
