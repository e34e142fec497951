/*
 * Fetches login history. loadLoginHistory points url at the endpoint from MarketUrls and forces a
 * fresh request. requestLoginHistory downloads the text, keeps the part before the first ";;;",
 * decrypts it with TbSecurityHelper and maps it with gson onto TbLoginHistoryInfo. url is instance
 * state, so execute(boolean) reuses whichever address was set last.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.TbLoginHistoryInfo;
import com.brivivan.common.Jsonable;

import java.util.Arrays;

import javax.inject.Inject;

public class LoginHistoryHttpHandler extends AQueryHttpHandler {
    /**
     * Cache lifetime in milliseconds: 5 × 60 × 1000 = 300000, which is five minutes.
     */
    public static final long cacheDuration = 5 * 60 * 1000;

    @Inject
    public AQuery aQuery;

    @Inject
    public MarketUrls marketUrls;

    @Inject
    public Context context;

    public String url;

    @Inject TbSecurityHelper securityHelper;

    public LoginHistoryHttpHandler() {

    }

    @Override
    public Jsonable execute() {
        // The no-argument form sends no request and returns null.
        return emptyResult();
    }

    @Override
    public Jsonable execute(boolean forceUpdate) throws Exception {
        return requestLoginHistory(forceUpdate);
    }

    public final TbLoginHistoryInfo loadLoginHistory(Context context) throws Exception {
        url = marketUrls.getAdMode61Url(context);

        return requestLoginHistory(true);
    }

    private static TbLoginHistoryInfo emptyResult() {
        return null;
    }

    private TbLoginHistoryInfo requestLoginHistory(boolean forceUpdate) throws Exception {

        logger.debug("LoginHistoryHttpHandler " + " mUrl:" + url);

        // A forced call passes -1 as the cache age; otherwise cached text up to 300000 ms old may
        // be returned.
        String result = getString(aQuery, url, forceUpdate ? -1 : cacheDuration);
        // split keeps only the text before the first ";;;", so "abc;;;x" becomes "abc"; a response
        // with no separator passes through whole.
        result = result.split(";;;")[0];

        logger.debug("LoginHistoryHttpHandler " + "result:" + TbSecurityHelper.decrypt(result));
        TbLoginHistoryInfo tbLoginHistoryInfo = gson.fromJson(TbSecurityHelper.decrypt(result),TbLoginHistoryInfo.class);
        // Logs the whole data array, which may be empty or missing.
        logger.debug("LoginHistoryHttpHandler " + "tbLoginHistoryInfo:" + tbLoginHistoryInfo.status + Arrays.toString(tbLoginHistoryInfo.data));
        return tbLoginHistoryInfo;
    }
}
