/*
 * Fetches a category's apps over HTTP, decrypts the body and parses it into AppsData. loadSubApps
 * sets url through setUrl from a category id and offset, then fetches. execute(refresh) reuses the
 * stored url and lets the caller choose refresh. Both the request URL and the decrypted body are
 * logged.
 */
package com.brivivan.android.pc.requests;

import android.annotation.SuppressLint;
import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.AppsData;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class SubAppsHttpHandler extends AQueryHttpHandler {
    @Inject public Context context;
    @Inject public AQuery query;
    @Inject public MarketUrls marketUrls;
    public static final int pageSize = 20;

    private String url;

    
    @Inject
    SecurityHelper securityHelper;

    @Override
    public final Jsonable execute() {
        return emptyAppsData();
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return requestSubApps(refresh);
    }

    public final AppsData loadSubApps(String categoryId, int offset) throws Exception {
        setUrl(categoryId, offset);

        // Always passes refresh false, so getString gets the 7200 expiry argument rather than -1.
        return requestSubApps(false);
    }

    private void setUrl(String categoryId, int offset) {
        // The offset goes to getSubAppsUrl as given, with no conversion by pageSize.
        url = marketUrls.getSubAppsUrl(categoryId, offset);
    }


    @SuppressLint("Assert")
	private AppsData requestSubApps(boolean refresh) throws Exception {
        logger.debug("HttpRequest SubAppsHttpHandler:" + url);
        // -1 is passed to getString when refreshing, else 7200.
        long times = refresh ? -1L : 7200L;
        String result = getString(query, url, times);
        
        String result2 = SecurityHelper.decrypt(result, 1);

        logger.debug("HttpRequest SubAppsHttpHandler:" + result2);
        return gson.fromJson(result2, AppsData.class);
    }

    @SuppressLint("Assert")
    private static AppsData emptyAppsData() {
        return null;
    }
}
