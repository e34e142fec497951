package com.brivivan.android.pc.configs;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.brivivan.android.pc.base.CryptoDesHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.storage.beans.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;

public class ReleaseUrls implements MarketUrls {
    public static final String API_BASE_URL = "http://api.appmarket.example/api/v1";
    public static final String DAPK_DOWNLOAD_PAGE_URL = "http://download.appmarket.example/?m=2";
    public SecurityHelper securityHelper;
    CryptoDesHelper cryptoDesHelper;

    public String getBaseUrl() {
        return API_BASE_URL;
    }

    @Override
    public String getApiBaseUrl() {
        return getBaseUrl();
    }

    public String getCategoriesUrl(Context c) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/categories");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("types", "app,game");
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/categories?q=" + baseString;
    }

    public String getAppsUrl(Context c, String category, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/apps/" + category);
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("category", category);
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", 20);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/apps?q=" + baseString;
    }

    @Override
    public String getAppDetailUrl(Context c, String packageName, String type) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "" + type + "/detail");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("packagename", packageName);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/app/show?q=" + baseString;
    }

    @Override
    public String getSearchUrl(Context c, String keyword, int start, int max, String type) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/Search/" + type);
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("query", keyword);
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", max);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/search?q=" + baseString;
    }

    @Override
    public String getHotQueriesUrl(Context c, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/hotQueries");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", 20);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/hotQueries?q=" + baseString;
    }

    @Override
    public String getSearchSuggestUrl(Context c, String keyword) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/searchsug");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("query", keyword);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/searchsug?q=" + baseString;
    }

    public String getFeedsUrl(Context c, String category, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/feeds");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("area", category);
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", 20);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/feeds?q=" + baseString;
    }

    public String getBannerUrl(int category, Context c) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/mbanner");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("category", category);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/mbanner?q=" + baseString;
    }

    @Override
    public String getSpecialListUrl(Context c, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/special/list");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", 20);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/special/list?q=" + baseString;
    }

    @Override
    public String getSpecialDetailUrl(Context c, String name, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/special/detail");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", 20);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/special/detail?q=" + baseString;
    }

    @Override
    public String getAppMustUrl(Context c) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/appsmust");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/appsmust?q=" + baseString;
    }

    public String getRankListUrl(Context c, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/ranklist");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("start", start);
        jsonObject.addProperty("max", 20);
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/ranklist?q=" + baseString;
    }

    @Override
    public String getFallbackUrl() {
        return null;
    }

    public final String getFallbackUrlForId(Context c, int id) {
        return null;
    }

    @Override
    public final String getUpdateUrl() {
        return getBaseUrl() + "/update";
    }

    @Override
    public final String getEnterUrl(Activity activity) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/enter");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(activity));
        jsonObject.addProperty("imei", DeviceHelper.getDeviceId2(activity));
        jsonObject.addProperty("mac_id", DeviceHelper.getMacId(activity));
        jsonObject.addProperty("android_id", DeviceHelper.getAndroidId(activity));
        jsonObject.addProperty("firmware", DeviceHelper.getFirmware());
        jsonObject.addProperty("version", DeviceHelper.getAppVersionName(activity, activity.getPackageName()));
        jsonObject.addProperty("modelnum", DeviceHelper.getModel());
        jsonObject.addProperty("channel", DeviceHelper.getChannel(activity));
        jsonObject.addProperty("resolution", DeviceHelper.getResolution(activity));
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/enter?q=" + baseString;
    }

    public final String getStatDownloadUrl(Context c, App app, String localDownloadUrl) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("url", app.latestApk.downloadUrl);
        jsonObject.addProperty("", app.packageName);
        jsonObject.addProperty("", app.latestApk.md5);
        jsonObject.addProperty("pos", localDownloadUrl);
        jsonObject.addProperty("version", DeviceHelper.getAppVersionName(c, c.getPackageName()));
        jsonObject.addProperty("imei", DeviceHelper.getDeviceId2(c));
        jsonObject.addProperty("mac_id", DeviceHelper.getMacId(c));
        jsonObject.addProperty("android_id", DeviceHelper.getAndroidId(c));
        jsonObject.addProperty("channel", DeviceHelper.getChannel(c));
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/stat/download?q=" + baseString;
    }

    @Override
    public final String getDownloadStatUrl(Context c, App app, String localDownloadUrl) {
        if (cryptoDesHelper == null) {
            cryptoDesHelper = new CryptoDesHelper();
        }
        String date = DateFormat.getDateInstance().format(new Date());
        String appInfo = app.packageName + "@_@" + date;
        String versionString = DeviceHelper.getMacId(c) + '|' + DeviceHelper.getDeviceId2(c) + '|' + DeviceHelper.getAndroidId(c);
        String versionInfo = versionString
                + '_' + localDownloadUrl + '_' + DeviceHelper.getAppVersionCode(c, c.getPackageName()) + '_' + date;
        String param1 = "";
        String param2 = "";
        try {
            param1 = cryptoDesHelper
                    .encrypt(appInfo, CryptoDesHelper.ENCRYPT_MODE).replace("+", "_@_");
            param2 = cryptoDesHelper
                    .encrypt(versionInfo, CryptoDesHelper.DECRYPT_MODE).replace("+", "_@_");
            param1 = URLEncoder.encode(param1, "utf-8");
            param2 = URLEncoder.encode(param2, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DAPK_DOWNLOAD_PAGE_URL + "&sid=" + param1 + "" + param2;
    }
}
