/*
 * Fetches one page of the ranked app list. loadPage turns a list position into a page number and
 * stores the matching rank URL in url. fetchApps then downloads that URL, decodes the body and
 * parses it into an Apps wrapper. execute(boolean) fetches whatever URL the last loadPage left, so
 * it relies on loadPage having run first.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RankListHttpHandler extends AQueryHttpHandler  {

    private String url;

    @Inject
    SecurityHelper securityHelper;

    public final int pageSize = 20;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;


    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean isFromCache) throws Exception {
        return fetchApps(isFromCache);
    }

    public final Apps loadPage(boolean isFromCache, int pos) throws Exception {
        // Positions map to 1-based pages of 20 by integer division. For example, pos 0 to 19 give
        // page 1, and pos 45 gives 45/20+1 = 3.
        int pageNum = pos / pageSize + 1;
        url = marketUrls.getRankUrl(pageNum);
        return fetchApps(isFromCache);
    }

    private Apps fetchApps(boolean isFromCache) throws Exception {
        logger.debug("HttpRequest RankListHttpHandler:" + url);
        // A cached read passes -1 as the expire argument to getString; otherwise 7200 is passed.
        long expire = isFromCache ? -1L : 7200L;
        String result = getString(aQuery,url,expire);
        // The body goes through SecurityHelper.decode before it can be parsed as a JSON array of
        // App.
        result = SecurityHelper.decode(result, 1);
        ArrayList<App> newApps = gson.fromJson(result, new TypeToken<List<App>>(){}.getType());
        Apps apps = new Apps();
        apps.apps = newApps;
        return apps;
    }

    private static Apps emptyApps() {
        return  null;
    }
}
