/*
 * Gets search suggestions for a typed key. loadSuggest builds the suggest URL. fetchSuggest
 * downloads it, parses a JSON array of strings and wraps the list in SearchSuggest.
 * execute(boolean) fetches the url left by the last loadSuggest call.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.SearchSuggest;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchSugHttpHandler extends AQueryHttpHandler
{

    private String url;
    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;

    public SearchSugHttpHandler()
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
        return fetchSuggest(flag);
    }

    private void setUrl(String key)
    {
        url = marketUrls.getSearchSuggestUrl(context, key);
    }

    public final SearchSuggest loadSuggest(String key)
        throws Exception
    {
        url = marketUrls.getSearchSuggestUrl(context, key);
        // Passes false, so suggestions use 7200 as the expire argument rather than -1.
        return fetchSuggest(false);
    }

    private SearchSuggest fetchSuggest(boolean isFromCache)
        throws Exception
    {
        logger.debug((new StringBuilder("HttpRequest SearchSugHttpHandler:")).append(url).toString());
        // 0x1c20 is 7200; a cached read replaces it with -1.
        long cha = 0x1c20;
        if (isFromCache)
        {
            cha = -1;
        }
        String viewNameList = getString(aQuery, url, cha);
        logger.debug((new StringBuilder("HttpRequest SearchSugHttpHandler:")).append(viewNameList).toString());
        // Gson builds an ArrayList for a List type by default, which is what lets this cast
        // succeed.
        ArrayList suggest = (ArrayList)gson.fromJson(viewNameList, new TypeToken<List<String>>() {
        }.getType());
        SearchSuggest suggestList = new SearchSuggest();
        suggestList.sugList = suggest;
        return suggestList;
    }

    private static SearchSuggest emptySuggest()
    {
        return null;
    }
}
