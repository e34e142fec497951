/*
 * Fetches the banner list for a given argument from the market server and wraps it in a Banners
 * bean. loadBanners stores the URL from marketUrls.getBannerUrl in the public url field and always
 * requests with refresh set to true. execute(flag) reuses whatever url is currently set.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;

import javax.inject.Inject;

public class BannerHttpHandler extends AQueryHttpHandler {
    @Inject
    MarketUrls marketUrls;
    @Inject
    AQuery aQuery;
    @Inject
    Context context;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    SecurityHelper securityHelper;
    /**
     * This field is public and shared by every fetch, and it stays null until loadBanners or an
     * outside caller sets it.
     */
    public String url;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean flag) throws Exception {
        return fetchBanners(flag);
    }

    public final Banners loadBanners(int i) throws Exception {
        url = marketUrls.getBannerUrl(i);
        return fetchBanners(true);
    }

    private void prepareUrl(int i) {
        url = marketUrls.getBannerUrl(i);
    }

    private Banners fetchBanners(boolean flag) throws Exception {
        logger.debug("HttpRequest BannerHttpHandler:" + url);
        // With refresh the limit passed is -1, otherwise it is 7200, the same pair AppsHttpHandler
        // uses.
        String secString = getString(aQuery, url, flag ? -1L : 7200L);
        secString = SecurityHelper.decode(secString, 1);

        // Unlike in AppsHttpHandler, the log line here shows the decoded text, not the raw reply.
        logger.debug("HttpRequest BannerHttpHandler:" + secString);
        ArrayList arraylist = (ArrayList) gson.fromJson(secString, new BannerHttpHandler$1(this).getType());
        Banners banners = new Banners();
        banners.bannerList = arraylist;
        return banners;
    }

    private static Banners emptyBanners() {
        return null;
    }
}
