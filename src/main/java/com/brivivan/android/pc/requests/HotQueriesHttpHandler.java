/*
 * Fetches the list of hot search queries and wraps it in a Queries object. loadQueries always asks
 * MarketUrls for the list starting at 0 and then fetches it. execute(boolean) reuses the url
 * field, which is null until loadQueries has run.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.Queries;
import com.brivivan.android.pc.storage.beans.Query;
import com.brivivan.common.Jsonable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotQueriesHttpHandler extends AQueryHttpHandler {

    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    private String url;
    public final int pageSize = 20;

    public HotQueriesHttpHandler() {
    }

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return fetchQueries(refresh);
    }

    public final Queries loadQueries(boolean refresh) throws Exception {
        url = marketUrls.getHotQueriesUrl(context, 0);
        return fetchQueries(refresh);
    }

    private void updateUrl(int start) {
        url = marketUrls.getHotQueriesUrl(context, start);
    }

    private Queries fetchQueries(boolean refresh) throws Exception {
        logger.debug("HttpRequest HotQueriesHttpHandler:"+url);
        // A refresh passes -1; otherwise it passes 7200, in the same parameter where the other
        // handlers pass 300000.
        String result = getString(aQuery, url, refresh ? -1L : 7200L);
        logger.debug("HttpRequest HotQueriesHttpHandler:"+result);
        // The reply is a bare JSON array, so a TypeToken carries the List<Query> element type that
        // a plain class literal cannot.
        Type type = new TypeToken<List<Query>>() {
        }.getType();
        // Gson returns null for empty input, which leaves queryList null in the result.
        ArrayList<Query> queryList = (ArrayList<Query>) gson.fromJson(result, type);
        Queries queries = new Queries();
        queries.queryList = queryList;
       
        return queries;
    }

    private final static Queries emptyQueries() {
        return null;
    }

}
