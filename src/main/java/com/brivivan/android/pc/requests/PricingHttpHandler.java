/*
 * Loads a page of paid apps. fetchApps sets url from MarketUrls for a start offset, and
 * requestApps fetches the JSON list, using a two-hour cache unless forced, and wraps the parsed
 * list in Apps. url is instance state, so execute(boolean) repeats the last fetch, and sends null
 * as the address if fetchApps has never been called.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PricingHttpHandler extends AQueryHttpHandler {

    @Inject AQuery aQuery;
    @Inject MarketUrls marketUrls;
    @Inject DeviceHelper deviceHelper;
    @Inject Context context;

    public String url = null;
    public final int pageSize = 20;
    /**
     * 120 × 60 × 1000 = 7200000 ms, which is two hours.
     */
    public final int cacheTimeout = 120 * 60 * 1000;

    public PricingHttpHandler() {

    }

    @Override
    public Jsonable execute() {
        return emptyResult();
    }

    @Override
    public Jsonable execute(boolean forceUpdate) throws Exception {
        return requestApps(forceUpdate);
    }

    /**
     * Points url at the page of paid apps that starts at start, then requests it.
     */
    public final Apps fetchApps(int start, boolean forceUpdate) throws Exception {
        url = marketUrls.getPricingUrl(context, start);
        return requestApps(forceUpdate);
    }

    private static Apps emptyResult() {
        return null;
    }

    private void resetUrl() {
        url = null;
    }

    private Apps requestApps(boolean forceUpdate) throws Exception {
        logger.debug("HttpRequest PricingHttpHandler:" + url);
        String result = getString(aQuery, url, forceUpdate ? -1 : cacheTimeout);
        logger.debug("HttpRequest PricingHttpHandler:" + result);
        // The anonymous TypeToken subclass keeps the List<App> element type for gson. gson builds
        // an ArrayList for a List target, which the cast on apps.apps relies on. A JSON null body
        // yields null here and leaves apps.apps null.
        List<App> apps_data = gson.fromJson(result, new TypeToken<List<App>>() {}.getType());
        Apps apps = new Apps();
        apps.apps = (ArrayList<App>) apps_data;
        return apps;
    }
}
