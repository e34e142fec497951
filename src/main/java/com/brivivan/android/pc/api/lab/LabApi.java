/*
 * Fetches typing suggestions. It builds a search URL through MarketUrls with a limit of
 * SUGGESTION_MAX, runs a blocking OkHttp request, parses the JSON body with Gson into a
 * SearchResult and returns its app list.
 */
package com.brivivan.android.pc.api.lab;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.SearchResult;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Experimental market calls of the detail and search screens: app suggestions while typing
 * (the apps whose names match, from the search endpoint).
 */
@Singleton
public class LabApi extends BaseApi {
    public static final int SUGGESTION_MAX = 10;

    @Inject
    public MarketUrls marketUrls;

    @Inject
    public LabApi() {
    }

    /** Apps matching a typed query, at most SUGGESTION_MAX. */
    public final ArrayList<App> getSuggestions(String query) throws IOException {
        String url = marketUrls.getSearchUrl(context, query, 0, SUGGESTION_MAX, "suggest");
        // Falls back to a fresh client when the inherited httpClient is null, so the call still
        // goes out.
        OkHttpClient client = httpClient != null ? httpClient : new OkHttpClient();
        // execute blocks, so this must run off the main thread. A transport failure arrives as an
        // IOException.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        SearchResult result = new Gson().fromJson(response.body().string(), SearchResult.class);
        // A null parse, as Gson gives for an empty body, or a missing apps field yields an empty
        // list, so callers never get null.
        return result == null || result.apps == null ? new ArrayList<App>() : result.apps;
    }
}
