package com.brivivan.android.pc.requests;

import android.app.Activity;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Sends one analytics GET for an activity and logs the reply. Any status other than 200 is thrown.
 */
public class AnalyticsHttpHandler {
    public static Logger logger = Logger.a("AnalyticsHttpHandler");
    @Inject
    AQuery aQuery;
    @Inject
    MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    private String requestUrl;

    public final void sendAnalytics(Activity act) throws Exception {
        requestUrl = marketUrls.getAnalyticsUrl(act);
        logger.a((Object) ("HttpRequest AnalyticsHttpHandler:" + requestUrl));
        AjaxCallback<String> cb = new AjaxCallback<String>();
        // No expiry is set, so this request uses AQuery's default caching.
        cb.a(requestUrl).a(String.class).b(false);
        aQuery.b(cb);
        AjaxStatus status = cb.i();
        if (status.i() != 200) {
            throw new Exception("Error response code: " + status.i());
        }
        String str = cb.h();
        logger.a((Object) ("HttpRequest AnalyticsHttpHandler: " + str));
    }

    private void updateRequestUrl(Activity act) {
        requestUrl = marketUrls.getAnalyticsUrl(act);
    }
}
