/*
 * Fetches download-statistics data for an app. loadDownloadUrl asks MarketUrls for the request URL
 * and stores it in requestUrl. requestDownloadUrl then reads the response through AQuery, decrypts
 * it with SecurityHelper and parses it with gson into a DownloadUrl. execute(refresh) reuses
 * whatever requestUrl holds at that moment, so the field must be set first.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * 下载统计 HttpHandler
 *
 */
public class DownLoadStatHttpHandler extends AQueryHttpHandler {
    public static Logger statLogger = Logger.getLogger("DownLoadStatHttpHandler");
    @Inject
    Context context;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    MarketUrls marketUrls;
    @Inject
    public AQuery aQuery;
    @Inject
    SecurityHelper securityHelper;
    public String requestUrl;
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    @Override
    public final Jsonable execute() {
        return null;
    }

    /**
     * requestUrl is null on a new instance, so this sends to no URL until loadDownloadUrl has run
     * or the field is assigned directly.
     */
    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return requestDownloadUrl(refresh);
    }

    /**
     * Load download url.
     *
     * @param app     the item to be loaded.
     *
     * @return null for failed.
     */
    public final DownloadUrl loadDownloadUrl(App app, String downloadType) {
        statLogger.debug("HttpRequest DownLoadStatHttpHandler:" + downloadType);
        // Starting from null means a failure in building the URL, fetching, decrypting or parsing
        // leaves null as the result. The exception is only printed, never rethrown.
        DownloadUrl downloadUrl = nullDownloadUrl();
        try {
            requestUrl = marketUrls.getDownloadStatUrl(context, app, downloadType);
            downloadUrl = requestDownloadUrl(true);
        } catch (Exception e ) {
            e.printStackTrace();
        }
        return downloadUrl;
    }

    private DownloadUrl requestDownloadUrl(boolean refresh) throws Exception {
            // The last argument follows refresh: true passes -1 and false passes 7200.
            // loadDownloadUrl always passes true, so only execute(false) reaches 7200.
            String response = getString(aQuery, requestUrl, refresh ? -1L : 7200L);
            String result = SecurityHelper.decrypt(response, 2);
            return gson.fromJson(result, DownloadUrl.class);
    }

    private static DownloadUrl nullDownloadUrl() {
        return null;
    }


    /**
     * Static accessors return the constants unchanged: -1 for unknown and 0 for idle.
     */
    public static int getUnknownState() {
        return STATE_UNKNOWN;
    }


    public static int getIdleState() {
        return STATE_IDLE;
    }

}
