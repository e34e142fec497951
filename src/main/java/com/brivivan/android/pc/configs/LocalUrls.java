/*
 * Sends the market's URL builders to a local server. Each overridden builder returns a plain query
 * URL made with UrlBuilder instead of the encrypted q payload that ReleaseUrls builds. getBaseUrl
 * is overridden too, so inherited builders such as getEnterUrl, getStatDownloadUrl and
 * getUpdateUrl still encrypt but append their paths to LOCAL_BASE_URL. Every override is final, so
 * no further subclass can change these endpoints.
 */
package com.brivivan.android.pc.configs;

import android.content.Context;

import com.brivivan.common.UrlBuilder;

public class LocalUrls extends ReleaseUrls {
    public static final String LOCAL_BASE_URL = "";

    @Override
    public final String getBaseUrl() {
        return LOCAL_BASE_URL;
    }

    @Override
    public final String getCategoriesUrl(Context c) {
        // Returns a fixed URL and ignores the Context. No device id is sent, unlike the parent
        // version.
        return "http://192.168.40.115:8088/apkapi/v1/categories?types=app,game";
    }

    @Override
    public final String getAppsUrl(Context c, String category, int start) {
        // The page size is fixed at 20, so start is an item offset and each request asks for at
        // most 20 apps.
        UrlBuilder builder = new UrlBuilder("");
        builder.add("category", category);
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        return builder.build();
    }

    @Override
    public final String getAppDetailUrl(Context c, String packageName, String type) {
        // Only the package name is appended to the builder's base, and the type argument is
        // ignored.
        UrlBuilder builder = new UrlBuilder(""+packageName);
        return builder.build();
    }

    @Override
    public final String getSearchUrl(Context c, String query, int start, int max, String type) {
        // Unlike the other list builders here, max comes from the caller. type is ignored.
        UrlBuilder builder = new UrlBuilder("");
        builder.add("query", query);
        builder.add("start", String.valueOf(start));
        builder.add("max", String.valueOf(max));
        return builder.build();
    }

    @Override
    public final String getHotQueriesUrl(Context c, int start) {
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/hotQueries");
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        return builder.build();
    }

    @Override
    public final String getSearchSuggestUrl(Context c, String query) {
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/searchsug");
        builder.add("query", query);
        return builder.build();
    }

    @Override
    public final String getFeedsUrl(Context c, String category, int start) {
        UrlBuilder builder = new UrlBuilder("");
        // The category argument is sent under the key area, the same field name the parent uses in
        // its JSON.
        builder.add("area", category);
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        return builder.build();
    }

    @Override
    public final String getBannerUrl(int category, Context c) {
        // The category argument is ignored, and the banner URL carries no parameters.
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/mbanner");
        return builder.build();
    }

    @Override
    public final String getSpecialListUrl(Context c, int start) {
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/special/list");
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        return builder.build();
    }

    @Override
    public final String getSpecialDetailUrl(Context c, String name, int start) {
        // The special's name is the only filter, with the same start offset and fixed max of 20 as
        // the list builder.
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/special/detail");
        builder.add("name", name);
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        return builder.build();
    }

    @Override
    public final String getAppsMustUrl(Context c) {
        // The URL takes no paging or device parameters.
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/appsmust");
        return builder.build();
    }

    @Override
    public final String getRankListUrl(Context c, int start) {
        // The rank list pages like the other lists: start offset with a fixed max of 20.
        UrlBuilder builder = new UrlBuilder("http://192.168.40.115:8088/apkapi/v1/ranklist");
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        return builder.build();
    }
}
