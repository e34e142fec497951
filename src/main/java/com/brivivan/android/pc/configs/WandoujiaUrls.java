/*
 * Points the market at an external app API with plain query URLs. It overrides getBaseUrl and
 * three builders; every other builder inherited from ReleaseUrls still sends its encrypted q
 * payload, now to this base. The overrides are final.
 */
package com.brivivan.android.pc.configs;

import android.content.Context;

import com.brivivan.common.UrlBuilder;

public class WandoujiaUrls extends ReleaseUrls {
    public static final String WANDOUJIA_BASE_URL = "http://apps.wandoujia.com/api/v1";

    @Override
    public final String getBaseUrl() {
        return WANDOUJIA_BASE_URL;
    }

    @Override
    public final String getCategoriesUrl(Context c) {
        // A fixed URL asking for up to 90 categories starting at 0, covering both game and app
        // types. It does not go through getBaseUrl.
        return "http://apps.wandoujia.com/api/v1/categories?max=90&start=0&type[]=game,app";
    }

    @Override
    public final String getAppsUrl(Context c,String category, int start) {
        UrlBuilder builder = new UrlBuilder(getBaseUrl() + "/apps");
        builder.add("category", category);
        builder.add("start", String.valueOf(start));
        builder.add("max", "20");
        builder.add("type", "total");
        // Every requested field carries the apps. prefix, whereas getAppDetailUrl names similar
        // fields without it.
        builder.add("opt_fields", "apps.title,apps.packageName,apps.description,apps.installedCountStr,apps.ad,apps.icons.px78,apps.latestApk.bytes," +
                "apps.latestApk.md5,apps.latestApk.versionCode,apps.latestApk.versionName,apps.latestApk.downloadUrl.url");
        return builder.build();
    }

    @Override
    public final String getAppDetailUrl(Context c,String packageName, String type) {
        // The package name becomes a path segment, and the type argument is ignored.
        UrlBuilder builder = new UrlBuilder(getBaseUrl() + "/apps/" + packageName);
        builder.add("opt_fields", "title,packageName,description,installedCountStr,ad,tags.*,icons.px78," +
                "tags,screenshots.*,latestApk.bytes,latestApk.downloadUrl.url,latestApk.downloadUrl.market," +
                "latestApk.md5,latestApk.versionCode,latestApk.versionName,latestApk.permissions");
        return builder.build();
    }

    @Override
    public final String getFallbackUrl() {
        return null;
    }

}
