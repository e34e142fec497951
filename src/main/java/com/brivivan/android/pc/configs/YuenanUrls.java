/*
 * Builds the request URLs that an Android store client uses to reach its catalogue API and its
 * download host. Almost every method follows one path. It creates the shared SecurityHelper on
 * first use and puts a "pos" tag, the device id from DeviceHelper and the call's own arguments
 * into a Gson JsonObject. It then encrypts that JSON text, URL-encodes the result as UTF-8 and
 * appends it as the single "q" parameter after apiBaseUrl and an endpoint path. getUpdateUrl and
 * getFeedbackUrl return fixed addresses, and getDapkUrl instead builds two CryptoDesHelper tokens
 * for the download host; no method needs another to be called first.
 */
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

/**
 * Every MarketUrls method here is declared final, so a subclass cannot change how these URLs are
 * built.
 */
public class YuenanUrls implements MarketUrls {
    /**
     * Root for every API endpoint; each encrypted getter appends a path such as "/apps" and then
     * "?q=".
     */
    public static final String apiBaseUrl = "http://store-api.example/api/v1";
    /**
     * This root already carries a query string, so getDapkUrl appends its parameters with "&"
     * rather than "?".
     */
    public static final String dapkBaseUrl = "http://download.example/?m=2";

    /**
     * Created by whichever encrypted getter runs first and reused by all later calls on this
     * instance; being public, it can also be set from outside before any call.
     */
    public SecurityHelper securityHelper;
    /**
     * Used only by getDapkUrl, which creates it on its first call.
     */
    CryptoDesHelper cryptoDesHelper;

    @Override
    public final String getBaseUrl() {
        return apiBaseUrl;
    }

    /**
     * Sends the types "app,game" as one comma-joined string inside the payload rather than as two
     * values.
     */
    @Override
    public final String getCategoriesUrl(Context context) {
        // The same lazy creation opens every encrypted getter, so any of them can safely be the
        // first call made.
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        // Gson keeps properties in insertion order, so the JSON text lists "pos", "udid", then
        // "types"; reordering these calls changes the encrypted value.
        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/categories");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("types", "app,game");

        // The server receives only this encrypted form; none of the plain fields appear in the URL
        // itself.
        String encrypted = securityHelper.encrypt(args.toString());
        try {
            // Characters in the encrypted text that are reserved in a query, such as "+" or "=",
            // become percent escapes here. UTF-8 is always supported by Java, so the catch branch
            // is not expected to run; if it did, the unencoded text would be used as is.
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/categories" + "?q=" + encrypted;
    }

    /**
     * For category "game" and start 40, the payload is
     * {"pos":"m/apps/game","udid":...,"category":"game","start":40,"max":20}, so the category
     * appears both inside "pos" and as its own field.
     */
    @Override
    public final String getAppsUrl(Context context, String category, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/apps/" + category);
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("category", category);
        args.addProperty("start", start);
        // Page size is fixed at 20 here and in the other paged getters, except getSearchUrl, which
        // takes max from its caller.
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/apps?q=" + encrypted;
    }

    /**
     * The caller's pos is wrapped as "m/" + pos + "/detail", so pos "home" gives "m/home/detail",
     * sent with the package name.
     */
    @Override
    public final String getAppDetailUrl(Context context, String packageName, String pos) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/" + pos + "/detail");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("packagename", packageName);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/app/show" + "?q=" + encrypted;
    }

    /**
     * Unlike the other paged getters, the caller chooses max; query, start and max are all sent
     * unchanged.
     */
    @Override
    public final String getSearchUrl(Context context, String query, int start, int max, String pos) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        // The tag prefix uses a capital S, and the server receives it exactly as written here.
        args.addProperty("pos", "m/Search/" + pos);
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("query", query);
        args.addProperty("start", start);
        args.addProperty("max", max);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/search" + "?q=" + encrypted;

    }

    /**
     * Paged list with the fixed tag "m/hotQueries", start as given and max 20.
     */
    @Override
    public final String getHotQueriesUrl(Context context, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/hotQueries");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("start", start);
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/hotQueries" + "?q=" + encrypted;

    }

    /**
     * Sends only the tag, device id and query, with no paging fields.
     */
    @Override
    public final String getSearchSugUrl(Context context, String query) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/searchsug");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("query", query);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/searchsug" + "?q=" + encrypted;

    }

    /**
     * The area string goes into its own field unchanged, while "pos" stays the fixed "m/feeds".
     */
    @Override
    public final String getFeedsUrl(Context context, String area, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/feeds");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("area", area);
        args.addProperty("start", start);
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/feeds" + "?q=" + encrypted;

    }

    /**
     * The category is an int placed before the Context, so it is serialised as a JSON number
     * rather than a string.
     */
    @Override
    public final String getMbannerUrl(int category, Context context) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/mbanner");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("category", category);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/mbanner" + "?q=" + encrypted;

    }

    /**
     * Paged list request; start goes through as given and max is 20.
     */
    @Override
    public final String getSpecialListUrl(Context context, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/special/list");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("start", start);
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/special/list" + "?q=" + encrypted;

    }

    /**
     * Sends name along with start and a max of 20 under the tag "m/special/detail".
     */
    @Override
    public final String getSpecialDetailUrl(Context context, String name, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/special/detail");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("name", name);
        args.addProperty("start", start);
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/special/detail" + "?q=" + encrypted;

    }

    /**
     * Carries only the pos tag and device id, with no paging or filter fields.
     */
    @Override
    public final String getAppsMustUrl(Context context) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/appsmust");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/appsmust" + "?q=" + encrypted;

    }

    /**
     * Same shape as getSpecialListUrl, with the tag "m/ranklist" and the path "/ranklist".
     */
    @Override
    public final String getRankListUrl(Context context, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/ranklist");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("start", start);
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/ranklist" + "?q=" + encrypted;

    }

    /**
     * No payload is built here, so this URL carries nothing device-specific.
     */
    @Override
    public final String getUpdateUrl() {
        return apiBaseUrl + "/update";
    }

    /**
     * Needs an Activity rather than a Context and sends the fullest device profile of any getter:
     * several identifiers, firmware, app version, model, channel and screen resolution, all inside
     * the encrypted payload.
     */
    @Override
    public final String getEnterUrl(Activity activity) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/enter");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(activity));
        args.addProperty("imei", DeviceHelper.getDeviceId2(activity));
        args.addProperty("mac_id", DeviceHelper.getMacId(activity));
        args.addProperty("android_id", DeviceHelper.getAndroidId(activity));
        args.addProperty("firmware", DeviceHelper.getFirmware());
        // The version is that of the running app, looked up by its own package name.
        args.addProperty("version", DeviceHelper.getAppVersionName(activity, activity.getPackageName()));
        args.addProperty("modelnum", DeviceHelper.getModelNum());
        args.addProperty("channel", DeviceHelper.getChannel(activity));
        args.addProperty("resolution", DeviceHelper.getResolution(activity));

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/enter" + "?q=" + encrypted;

    }

    /**
     * app.latestApk must be non-null, or reading downloadUrl and md5 throws a NullPointerException
     * before any URL is built.
     */
    @Override
    public final String getDownloadStatUrl(Context context, App app, String pos) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("url", app.latestApk.downloadUrl);
        args.addProperty("pn", app.packageName);
        args.addProperty("md5", app.latestApk.md5);
        // pos is stored as passed, without the "m/" prefix that the other getters add.
        args.addProperty("pos", pos);
        args.addProperty("version", DeviceHelper.getAppVersionName(context, context.getPackageName()));
        args.addProperty("imei", DeviceHelper.getDeviceId2(context));
        args.addProperty("mac_id", DeviceHelper.getMacId(context));
        args.addProperty("android_id", DeviceHelper.getAndroidId(context));
        args.addProperty("channel", DeviceHelper.getChannel(context));

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/stat/download" + "?q=" + encrypted;
    }

    /**
     * Fixed address outside apiBaseUrl, without "/api/v1" and without any payload.
     */
    @Override
    public final String getFeedbackUrl() {
        return "http://store-api.example/feedback";
    }

    /**
     * Paged list with the tag "m/pricing", start as given and max 20.
     */
    @Override
    public final String getPricingUrl(Context context, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        JsonObject args = new JsonObject();
        args.addProperty("pos", "m/pricing");
        args.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        args.addProperty("start", start);
        args.addProperty("max", 20);

        String encrypted = securityHelper.encrypt(args.toString());
        try {
            encrypted = URLEncoder.encode(encrypted, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return apiBaseUrl + "/pricing" + "?q=" + encrypted;

    }

    /**
     * Builds the download-host URL from two tokens: sid from the package name and the current
     * date, and k from device identifiers, pos, app version and the same date.
     */
    @Override
    public final String getDapkUrl(Context context, App app, String pos) {
        String apkInfo;
        String sid = "";
        String kKey;
        String k = "";

        // Created on first use and reused by later calls on this instance.
        if (cryptoDesHelper == null) {
            cryptoDesHelper = new CryptoDesHelper();
        }

        // Formatted as a default-locale date, so the text differs by device locale and changes at
        // midnight; both tokens use this single value and so always carry the same date.
        String time = DateFormat.getDateInstance().format(new Date());
        // packageName@_@date
        apkInfo = app.packageName + "@_@" + time;
        // macid|imei|androidid_pos_versionName_date
        kKey = DeviceHelper.getMacId(context) + "|" + DeviceHelper.getDeviceId2(context) + "|" + DeviceHelper.getAndroidId(context);
        // With pos "home" and version "1.2", kKey becomes MAC|IMEI|AndroidId_home_1.2_ followed by
        // the date text.
        kKey = kKey + "_" + pos + "_" + DeviceHelper.getAppVersionName(context, context.getPackageName()) + "_" + time;
        try {

            // The two tokens pass different second arguments to encrypt, 1 for sid and 2 for k.
            // Each "+" is swapped for "_@_" before URL-encoding, so no "+" reaches URLEncoder, and
            // the "@" then becomes "%40".
            sid = cryptoDesHelper.encrypt(apkInfo, 1).replace("+", "_@_");
            k = cryptoDesHelper.encrypt(kKey, 2).replace("+", "_@_");

            // If any step in this try throws, the catch only prints the trace: values assigned so
            // far are kept and the rest stay as initialised, so k may be empty in the returned
            // URL.
            sid = URLEncoder.encode(sid, "utf-8");
            k = URLEncoder.encode(k, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Joined with "&" because dapkBaseUrl already holds "?m=2", giving
        // dapkBaseUrl&sid=...&k=....
        return dapkBaseUrl + "&sid=" + sid + "&k=" + k;
    }

}
