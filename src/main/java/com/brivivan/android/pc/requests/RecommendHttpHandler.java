/*
 * Loads recommendations tied to one app. loadRecommend builds the URL for the given app with
 * category 4. fetchRecommend then downloads that URL through getString and maps the JSON directly
 * onto a Recommend object. execute(boolean) fetches whatever url currently holds, so it depends on
 * a URL having been set before.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Recommend;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class RecommendHttpHandler extends AQueryHttpHandler
{

    public String url;

    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;

    public RecommendHttpHandler()
    {
    }

    @Override
    public final Jsonable execute()
    {
        return null;
    }

    @Override
    public final Jsonable execute(boolean flag)
        throws Exception
    {
        return fetchRecommend(flag);
    }

    private void setUrl(App app, int category)
    {
        url = marketUrls.getRecommendUrl(context, app, category);
    }

    public final Recommend loadRecommend(App app)
        throws Exception
    {
        url = marketUrls.getRecommendUrl(context, app, 4);
        // Always passes true, so this path uses -1 as the expire argument rather than the default.
        return fetchRecommend(true);
    }

    private Recommend fetchRecommend(boolean isFromCache)
        throws Exception
    {
        logger.debug((new StringBuilder("HttpRequest RecommendHttpHandler:")).append(url).toString());
        // 0x5265c00 is 86400000, passed as the expire argument unless a cached read replaces it
        // with -1.
        long cha = 0x5265c00;
        if (isFromCache)
        {
            cha = -1;
        }
        String json = getString(aQuery, url, cha);
        // The raw response body is logged as well as the URL.
        logger.debug((new StringBuilder("HttpRequest RecommendHttpHandler:")).append(json).toString());
        Recommend recommend = gson.fromJson(json, Recommend.class);
        return recommend;
    }

    private static Recommend emptyRecommend()
    {
        return null;
    }
}
