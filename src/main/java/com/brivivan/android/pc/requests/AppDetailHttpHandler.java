/*
 * Fetches the detail record for one package. fetchDetail stores a URL built from the Context,
 * package name and tag id, then requestDetail downloads it via getString and parses the body
 * straight into App. execute(boolean) reuses the url left by the last fetchDetail.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class AppDetailHttpHandler extends AQueryHttpHandler {

    @Inject
    AQuery aQuery;

    @Inject
    public MarketUrls marketUrls;

    @Inject
    Context context;

    @Inject
    DeviceHelper deviceHelper;
    private String url;

    @Override
    public final Jsonable execute() throws Exception {
        throw new Exception("NOT support from cache");
    }

    @Override
    public final Jsonable execute(boolean force) throws Exception {
        return requestDetail(force);
    }

    /**
     * Unlike the collect and list handlers, the caller's force flag is passed through, so this can
     * use the 24-hour (86400000 ms) cache.
     */
    public final App fetchDetail(boolean force, String packageName, String tagId) throws Exception {
        buildUrl(packageName, tagId);
        return requestDetail(force);
    }

    private App requestDetail(boolean force) throws Exception {
        logger.debug("HttpRequest AppDetailHttpHandler:" + this.url);
        String result = getString(aQuery, this.url, force ? -1 : 86400000L);
        // Unlike the collect handlers, this body is parsed without SecurityHelper.decode decoding.
        logger.debug("HttpRequest AppDetailHttpHandler:" + result);
        App app = JsonUtils.fromJson(result, App.class);
        // The assert only checks when assertions are enabled; otherwise a null result fails at
        // app.toJson() below.
        assert (app != null);
        logger.debug("HttpRequest AppDetailHttpHandler:" + app.toJson());
        return app;
    }

    private void buildUrl(String packageName, String tagId) {
        this.url = marketUrls.getAppDetailUrl(context, packageName, tagId);
    }

    private static App emptyDetail() throws Exception {
        throw new Exception("NOT support from cache");
    }

}
