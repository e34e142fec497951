/*
 * Builds encrypted query parameters for download-URL lookups and sends them through a
 * DownloadService that is created on first use. Each fetch formats today's date with the device's
 * default date format. It encrypts an id string (sid) and a device-fingerprint string (k) with
 * SecurityHelper, then issues a GET whose reply DownloadConvert decrypts and parses. The injected
 * converter and BaseApi's members must be set before the first fetch, because the service is built
 * from them. An encryption failure leaves a parameter empty, and a request failure returns null.
 */
package com.brivivan.android.pc.api.download;

import android.text.TextUtils;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.storage.beans.DownloadUrlAll;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class DownloadApi extends BaseApi {

    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;

    // The *_URL constants name the original hosts and are kept as a record only; every endpoint
    // comes from the backend setting (BackendSettings), which runs and tests point at 127.0.0.1.
    public static final String ENDPOINT_URL = "https://download.example";
    /**
     * This field stays null until isNetworkAvailable first runs, and that instance is reused
     * afterwards.
     */
    private DownloadService service;

    @Inject DownloadConvert converter;
    @Inject
    UmengHelper umengHelper;

    public DownloadApi() {
    }

    /**
     * Returns the cached service. On first call it builds one using the /download endpoint from
     * BackendSettings, BaseApi's httpClient and the injected converter, so replies go through
     * decryption.
     */
    private DownloadService isNetworkAvailable() {
        if (service == null) {
            service = new RestAdapter.Builder()
                    .setEndpoint(com.brivivan.android.pc.configs.BackendSettings.url("/download"))
                    .setClient(new OkClient(httpClient))
                    .setConverter(converter)
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .build()
                    .create(DownloadService.class);
        }
        return service;
    }

    public final DownloadUrl fetchDownloadUrl(App app, String downloadFrom) {
        // The download source is logged first, before any id or encryption work.
        logDownloadFrom(downloadFrom);

        // A patch id takes the place of the package name
        String id = app.packageName;
        if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
            id = app.patch.id;
        }
        logger.debug("getDownLoadStatUrl: id" + id);
        String date = DateFormat.getDateInstance().format(new Date());
        // For example, the id "abc" gives "abc" followed by "@_@" and then the formatted date.
        String sid = id + "@_@" + date;
        // The device id, MAC address and Android id are joined by "|", then
        // "_source_versionName_date" is appended. The date string is the same one used in sid.
        String kStr = DeviceHelper.getDeviceId2(context) + "|" + DeviceHelper.getMacAddress2(context) + "|" + DeviceHelper.getAndroidId(context)
                + ("_" + downloadFrom + "_" + DeviceHelper.getAppVersionName(context, context.getPackageName()) + "_" + date);

        String sidEncode = "";
        try {
            // Every "+" in the encrypted text is replaced by "_@_" before it goes into the query.
            // If encryption throws, the value stays empty and the request is still sent.
            sidEncode = SecurityHelper.encrypt(sid, "YOUR_ID_KEY").replace("+", "_@_");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String kEncode = "";
        try {
            kEncode = SecurityHelper.encrypt(kStr, "YOUR_REQUEST_KEY").replace("+", "_@_");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("k", kEncode);

        // The same patch check that chose the plaintext id also chooses the parameter name: "id"
        // for patched apps and "sid" otherwise.
        if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
            params.put("id", sidEncode);
        } else {
            params.put("sid", sidEncode);
        }


        DownloadUrl url = null;
        try {
            // Any exception from the call, whether from the network or from conversion, is printed
            // and the method returns null, so callers must check for null.
            url = isNetworkAvailable().getDownLoadStatUrl(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Sends the download source to Umeng. A source not ending in "detail" loses its last path
     * segment, so "home/list/3" becomes "home/list". A source with no "/" makes substring(0, -1)
     * throw, and a null source also throws. Both are caught, so tracking is skipped without
     * stopping the fetch.
     */
    private void logDownloadFrom(String downloadFrom) {
        try {
            if (!downloadFrom.endsWith("detail")) {
                downloadFrom = downloadFrom.substring(0, downloadFrom.lastIndexOf("/"));
            }
            logger.debug("---getDownLoadStatUrl---" + downloadFrom);
            UmengHelper.trackDownloadSource(context, downloadFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In this batch variant the whole idList string is encrypted as one sid and sent as "idlist",
     * alongside the same k fingerprint. It has no patch handling and no source tracking.
     */
    public final DownloadUrlAll fetchDownloadUrlAll(String idList, String downloadFrom) {
        String date = DateFormat.getDateInstance().format(new Date());
        String sid = idList + "@_@" + date;
        String kStr = DeviceHelper.getDeviceId2(context) + "|" + DeviceHelper.getMacAddress2(context) + "|" + DeviceHelper.getAndroidId(context)
                + ("_" + downloadFrom + "_" + DeviceHelper.getAppVersionName(context, context.getPackageName()) + "_" + date);

        String sidEncode = "";
        try {
            sidEncode = SecurityHelper.encrypt(sid, "YOUR_ID_KEY").replace("+", "_@_");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String kEncode = "";
        try {
            kEncode = SecurityHelper.encrypt(kStr, "YOUR_REQUEST_KEY").replace("+", "_@_");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("k", kEncode);

        params.put("idlist", sidEncode);


        DownloadUrlAll url = null;
        try {
            url = isNetworkAvailable().getDownLoadStatUrlAll(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


}
