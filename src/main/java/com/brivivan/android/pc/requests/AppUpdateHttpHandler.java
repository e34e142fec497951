/*
 * Asks the server which installed apps have updates. fetchUpdates packs device identifiers from
 * DeviceHelper and the caller's app list into JSON, encrypts and URL-encodes it, and stores it as
 * form field q in the params map along with the update URL. requestUpdates posts that form and
 * parses Updates, then filterApps drops entries whose server signature differs from the locally
 * installed one. execute() returns null, and execute(boolean) reposts the url and params left by
 * the last fetchUpdates.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;
import android.text.TextUtils;

import com.androidquery.AQuery;
import com.google.gson.JsonObject;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.common.Jsonable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class AppUpdateHttpHandler extends AQueryHttpHandler {

    public static final int MODE_USER = 1;
    public static final int MODE_SYSTEM = 2;
    @Inject
    AQuery aQuery;

    @Inject
    MarketUrls marketUrls;

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    SecurityHelper securityHelper;

    @Inject
    Context context;
    public String url;

    /**
     * Shared across calls on this instance; each fetchUpdates overwrites key q, so only the latest
     * payload is sent.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();

    @Override
    public final Jsonable execute() {
        return emptyUpdates();
    }

    @Override
    public final Jsonable execute(boolean force) throws Exception {
        return requestUpdates(force);
    }

    private static Updates emptyUpdates() {
        return null;
    }

    /**
     * 待更新应用检测请求
     *
     * @param appList
     *            所有安装的应用列表
     */
    public final Updates fetchUpdates(String appList) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("pos", "m/update");
        data.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        data.addProperty("imei", DeviceHelper.getDeviceId2(context));
        data.addProperty("mac_id", DeviceHelper.getMacAddress2(context));
        data.addProperty("android_id", DeviceHelper.getAndroidId(context));
        data.addProperty("data", appList);
        // SecurityHelper.encrypt output is then URL-encoded as UTF-8 so it can be sent as form value q.
        String sdata = SecurityHelper.encrypt(data.toString());
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below does not run
            // in practice; if it did, the unencoded ciphertext would be sent.
            sdata = URLEncoder.encode(sdata, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = marketUrls.getUpdateUrl();
        params.put("q", sdata);
        // Always forced, so the 30-minute cache in requestUpdates applies only to execute(boolean)
        // callers passing false.
        return requestUpdates(true);
    }

    /**
     * 整理参数:
     *
     * pos udid:用户标识 imei:用户IMEI mac_id:用户mac地址 android_id:用户android_id
     * data:应用列表, 加密并URL编码后作为参数q
     */
    private void buildParams(String appList) {
        JsonObject data = new JsonObject();
        data.addProperty("pos", "m/update");
        data.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        data.addProperty("imei", DeviceHelper.getDeviceId2(context));
        data.addProperty("mac_id", DeviceHelper.getMacAddress2(context));
        data.addProperty("android_id", DeviceHelper.getAndroidId(context));
        data.addProperty("data", appList);
        String sdata = SecurityHelper.encrypt(data.toString());
        try {
            sdata = URLEncoder.encode(sdata, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = marketUrls.getUpdateUrl();
        params.put("q", sdata);
    }

    private Updates requestUpdates(boolean force) throws Exception {
        // Unforced requests accept a cached response up to 1800000 ms (30 minutes) old.
        String result = postForm(aQuery, this.url, params, force ? -1 : 1800000L);
        logger.debug("AppUpdateHttpHandler--- result" + result);
        Updates updates = JsonUtils.fromJson(result, Updates.class);
        // Both userApps and sysApps are filtered in place, so the returned Updates already lacks
        // apps whose signatures mismatch.
        filterApps(updates.userApps);
        filterApps(updates.sysApps);
        logger.debug("AppUpdateHttpHandler---" + updates.userApps.size() + " | " + updates.sysApps.size() + updates.toJson());
        return updates;
    }

    /**
     * 包名一样但签名和本地不一样的应用不能升级, 从列表中移除
     */
    private void filterApps(ArrayList<App> aps) {
        if (aps.size() > 0) {
            int size = aps.size();
            for (int i = 0; i < size; i++) {
                App ap = aps.get(i);
                String sig = ap.latestApk.signature;
                String lSig = DeviceHelper.getAppSignature(context, ap.packageName);
                // An empty or null server signature keeps the app, since the mismatch test only
                // runs when sig has text.
                if (!TextUtils.isEmpty(sig) && !lSig.equals(sig)) {
                    logger.debug("AppUpdateHttpHandler---" + ap.packageName + " | " + lSig + " | " + sig);
                    // After removing, size and i both drop so the loop re-reads the same index,
                    // which now holds the next element. With [A, B, C] and B removed at i = 1, i
                    // returns to 1 and reaches C.
                    aps.remove(ap);
                    size--;
                    i--;
                }
            }
        }
    }

}
