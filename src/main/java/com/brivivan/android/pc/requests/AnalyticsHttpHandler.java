/*
 * Sends one analytics GET to the enter URL that MarketUrls builds for the given activity, using
 * the injected AQuery in blocking mode. A status other than 200 throws; otherwise the response
 * body is only logged.
 */
package com.brivivan.android.pc.requests;

import android.app.Activity;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class AnalyticsHttpHandler {
    public static Logger logger = Logger.getLogger("AnalyticsHttpHandler");
    @Inject
    AQuery aQuery;
    @Inject
    MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    private String requestUrl;

    public final void sendAnalytics(Activity act) throws Exception {
        // The URL is rebuilt from the activity on each call and stored in requestUrl.
        requestUrl = marketUrls.getEnterUrl(act);
        logger.debug("HttpRequest AnalyticsHttpHandler:" + requestUrl);
        AjaxCallback<String> cb = new AjaxCallback<String>();
        // Memory caching is off and file caching is not turned on, unlike in the AQueryHttpHandler
        // helpers.
        cb.url(requestUrl).type(String.class).memCache(false);
        aQuery.sync(cb);
        AjaxStatus status = cb.getStatus();
        if (status.getCode() != 200) {
            throw new Exception("Error response code: " + status.getCode());
        }
        String str = cb.getResult();
        logger.debug("HttpRequest AnalyticsHttpHandler: " + str);
    }

    private void updateRequestUrl(Activity act) {
        requestUrl = marketUrls.getEnterUrl(act);
    }
}
