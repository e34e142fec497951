/*
 * Builds every request address the market client uses, each rooted at the host BackendSettings.url
 * supplies for a path. Three schemes share the work. /api/v1 addresses encrypt a JSON object of
 * arguments with SecurityHelper.encrypt and URL-encode it into one q parameter. /tui addresses
 * encrypt each query value with SecurityHelper.encryptWithMode(value, 1). Account addresses get a
 * device JSON payload and its signature from TbSecurityHelper, and download-stat addresses mix two
 * encryption modes with a date stamp. Builders share only the lazily created helper fields and
 * isDebug, so they can be called in any order.
 */
package com.brivivan.android.pc.configs;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.common.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class TuiUrls implements MarketUrls {
    public static final String API_BASE_URL = "http://apk.appmarket.example/api/v1";
    public static final String API_TEST_URL = "http://apktest.appmarket.example/api/v1";
    public static final String DAPK_URL = "http://dapk.appmarket.example/?m=2";
    public static final String TUI_URL = "http://andserver.appmarket.example/tui";
    public static final String LOCAL_TUI_URL = "http://192.168.40.248:8080/tui";
    public static final String AD_ACCOUNT_URL = "http://ad.appmarket.example/api/account.ashx";
    public static final String TEST_ACCOUNT_URL = "http://cdata.appmarket.example/androidtest/api/account.ashx";

    public static final String EMOTION_URL = "http://web.api.appmarket.example/androidemotion/Emotion.ashx?";
    public static final String LOCAL_EMOTION_URL = "http://192.168.40.141:15006/Emotion.ashx?";

    // The constants above name the original hosts and are kept as a record only: every address
    // below is built from the backend setting (BackendSettings), which runs and tests point at
    // the stand-in backend on 127.0.0.1.

    public static final int MODE_ONE = 1;
    /**
     * Each MODE_ and CODE_ value is used only as the number appended to the emotion base address
     * by the getEmotionUrl getters.
     */
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;

    /**
     * Public and filled lazily: nearly every builder creates it when still null, so a caller may
     * set one beforehand.
     */
    public SecurityHelper securityHelper;
    public TbSecurityHelper tbSecurityHelper;
    private Logger logger = Logger.getLogger("TuiUrls");
    /**
     * Sent as "1" or "0" in the isDebug field of the account payload that signUrl and
     * buildEncryptedParams build; nothing in this class changes it.
     */
    public boolean isDebug = false;

    /**
     * Asks BackendSettings on every call rather than caching the result, so each /api/v1 builder
     * uses whatever host is current when it is called.
     */
    private static String apiBaseUrl() {
        return BackendSettings.url("/api/v1");
    }

    /**
     * This path already carries its own query (m=2), which is why the download-stat builders
     * append their parameters with & rather than ?.
     */
    private static String dapkUrl() {
        return BackendSettings.url("/dapk/?m=2");
    }

    @Override
    public final String getApiBaseUrl() {
        return apiBaseUrl();
    }

    @Override
    public final String getUpdateUrl() { return apiBaseUrl() + "/update"; }

    @Override
    public final String getUpdateV2Url() { return apiBaseUrl() + "/updatev2"; }

    @Override
    public final String getFallbackUrl() {
        // Returns null, so callers must cope with having no fallback address.
        return null;
    }

    @Override
    public final String getAppDetailUrl(Context context, String packageName, String sectionName) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        // The JSON is the whole request; pos names the screen as m/<section>/detail, so section
        // Home gives m/Home/detail.
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/" + sectionName + "/detail");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        jObject.addProperty("packagename", packageName);
        // md5 and versioncode are added only when the package is installed locally, so the server
        // gets them just for apps the device already has.
        if (DeviceHelper.isAppInstalled(context, packageName)) {
            jObject.addProperty("md5", DeviceHelper.getApkMd5(context, packageName));
            jObject.addProperty("versioncode", DeviceHelper.getAppVersionCode(context, packageName));
        }
        String json = jObject.toString();
        // Logs the JSON before encryption, so the plain arguments, device id included, appear in
        // debug output.
        logger.debug("getAppDetail:" + json);
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            // Every Java platform must support UTF-8, so this catch does not run in practice; if
            // it did, the ciphertext would be appended without URL encoding.
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The encrypted, URL-encoded JSON becomes the single q parameter, which is the layout
        // every /api/v1 builder here uses.
        result = apiBaseUrl() + "/app/show?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getSearchUrl(Context context, String query, int start, int max, String sectionName) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        // pos becomes m/Search/<section>, so section Game gives m/Search/Game, while start and max
        // page through the results.
        jObject.addProperty("pos", "m/" + "Search" + "/" + sectionName);
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        jObject.addProperty("query", query);
        jObject.addProperty("start", start);
        jObject.addProperty("max", max);
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = apiBaseUrl() + "/search?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getHotQueriesUrl(Context context, int pos) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/" + "hotQueries");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        // The pos argument is sent as start and max is fixed at 20, so the next page begins at pos
        // + 20.
        jObject.addProperty("start", pos);
        jObject.addProperty("max", 20);
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = apiBaseUrl() + "/hotQueries?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getSearchSuggestUrl(Context context, String query) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/searchsug");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        jObject.addProperty("query", query);
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = apiBaseUrl() + "/searchsug?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getSpecialListUrl(Context context, int pos) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/" + "special/list");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        jObject.addProperty("start", pos);
        jObject.addProperty("max", 20);
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = apiBaseUrl() + "/special/list?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getSpecialDetailUrl(Context context, String specialId, int pos) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/" + "special/detail");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        // The special's id is sent under the name key.
        jObject.addProperty("name", specialId);
        jObject.addProperty("start", pos);
        jObject.addProperty("max", 20);
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = apiBaseUrl() + "/special/detail?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getEnterUrl(Activity activity) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/enter");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(activity));
        // Besides the udid, the enter payload carries IMEI, MAC, Android ID, OS and app versions,
        // model, channel and screen resolution, all read through DeviceHelper.
        jObject.addProperty("imei", DeviceHelper.getDeviceId2(activity));
        jObject.addProperty("mac_id", DeviceHelper.getMacAddress2(activity));
        jObject.addProperty("android_id", DeviceHelper.getAndroidId(activity));
        jObject.addProperty("firmware", DeviceHelper.getOsVersion());
        jObject.addProperty("version", DeviceHelper.getAppVersionName(activity, activity.getPackageName()));
        jObject.addProperty("modelnum", DeviceHelper.getDeviceName());
        jObject.addProperty("channel", DeviceHelper.getChannel(activity));
        jObject.addProperty("resolution", DeviceHelper.getScreenResolution(activity));
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String result = apiBaseUrl() + "/enter?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getRecommendUrl(Context context, App app, int pos) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        logger.debug("packageName:" + app.packageName);
        jObject.addProperty("pn", app.packageName);
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        // Unlike the list builders, the int argument here is sent as max rather than start, and
        // pos in the JSON is the fixed value m/apprecommend.
        jObject.addProperty("max", pos);
        jObject.addProperty("pos", "m/" + "apprecommend");
        String json = jObject.toString();
        logger.debug("recommed json:" + json);
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = apiBaseUrl() + "/recommend?q=" + encryptedContent;
        return result;
    }


    @Override
    public final String getDownloadStatUrl(Context context, App app, String sectionName) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        String result = "";
        try {
            String id = app.packageName;
            // A non-empty patch id replaces the package name as the reported id; the same test
            // below switches the query name from sid to id.
            if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
                id = app.patch.id;
            }

            logger.debug("getDownLoadStatUrl: id" + id);
            // getDateInstance uses the default style and the device locale, so the date text, and
            // with it both encrypted strings, differs between locales and changes once a day.
            DateFormat dateFormat = DateFormat.getDateInstance();
            String date = dateFormat.format(new Date());
            // The id plaintext has the form id@_@date, for example com.x.y@_@ followed by today's
            // locale date text.
            String idStr = id + "@_@" + date;
            // mac|imei|android_id
            String deviceInfoFull = DeviceHelper.getMacAddress2(context) + "|" + DeviceHelper.getDeviceId2(context) + "|" + DeviceHelper.getAndroidId(context);
            // The key plaintext has the form mac|imei|android_id_section_versionCode_date, which
            // ties the stat to this device, screen section, client build and day.
            String keyStr = deviceInfoFull +
                    "_" + sectionName +
                    "_" + DeviceHelper.getAppVersionCode(context, context.getPackageName()) +
                    "_" + date;
            // The id is encrypted in mode 1 and the key in mode 2. Each + in the ciphertext is
            // then replaced with _@_ before URL encoding, so the server receives _@_ where %2B
            // would otherwise appear.
            idStr = SecurityHelper.encryptWithMode(idStr, 1).replace("+", "_@_");
            keyStr = SecurityHelper.encryptWithMode(keyStr, 2).replace("+", "_@_");
            idStr = URLEncoder.encode(idStr, "utf-8");
            keyStr = URLEncoder.encode(keyStr, "utf-8");
            if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
                result = dapkUrl() + "&id=" + idStr + "&k=" + keyStr;
            } else {
                result = dapkUrl() + "&sid=" + idStr + "&k=" + keyStr;
            }
            logger.debug("getDownLoadStatUrl:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure inside the try, including failures in the helpers, leaves result as the
        // empty string, so callers must treat "" as no address.
        return result;
    }

    @Override
    public final String getDownloadStatUrlAll(Context context, String pn, String sectionName) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        String result = "";
        try {
            DateFormat dateFormat = DateFormat.getDateInstance();
            String date = dateFormat.format(new Date());
            // Same scheme as getDownloadStatUrl, but always keyed by the given package name and
            // never by a patch id.
            String idStr = pn + "@_@" + date;

            // mac|imei|android_id
            String deviceInfoFull = DeviceHelper.getMacAddress2(context) + "|" + DeviceHelper.getDeviceId2(context) + "|" + DeviceHelper.getAndroidId(context);
            String keyStr = deviceInfoFull +
                    "_" + sectionName +
                    "_" + DeviceHelper.getAppVersionCode(context, context.getPackageName()) +
                    "_" + date;
            idStr = SecurityHelper.encryptWithMode(idStr, 1).replace("+", "_@_");
            keyStr = SecurityHelper.encryptWithMode(keyStr, 2).replace("+", "_@_");
            idStr = URLEncoder.encode(idStr, "utf-8");
            keyStr = URLEncoder.encode(keyStr, "utf-8");
            // The encrypted package name goes under idlist instead of sid or id.
            result = dapkUrl() + "&idlist=" + idStr + "&k=" + keyStr;
            logger.debug("getDownLoadStatUrlAll:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String getTuiBaseUrl() {
        return BackendSettings.url("/tui");
    }

    @Override
    public final String getFeedbackUrl() {
        // A plain path with no query arguments, so nothing is encrypted.
        return getTuiBaseUrl() + "/feedback/post";
    }

    @Override
    public final String getRecommendListUrl(int tuiType, int page) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            // Every value, including the fixed pageSize of 20, is encrypted in mode 1 and
            // URL-encoded; on any exception the method returns "".
            result = getTuiBaseUrl() + "/apk/recommend?rectype=" + URLEncoder.encode(SecurityHelper.encryptWithMode(String.valueOf(tuiType), 1), "utf-8")
                    + "&page=" + URLEncoder.encode(SecurityHelper.encryptWithMode(String.valueOf(page), 1), "utf-8")
                    + "&pageSize=" + URLEncoder.encode(SecurityHelper.encryptWithMode("20", 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getBannerUrl(int tuiType) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            result = getTuiBaseUrl() + "/ads/banner?rectype=" + URLEncoder.encode(SecurityHelper.encryptWithMode(String.valueOf(tuiType), 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getCategoriesUrl() {
        return getTuiBaseUrl() + "/category/categories";
    }

    @Override
    public final String getCategoryAppsUrl(String category, int page) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            // The category text itself is encrypted, as are page and pageSize; a failure yields
            // "".
            result = getTuiBaseUrl() + "/category/apkfromcate?category=" + URLEncoder.encode(SecurityHelper.encryptWithMode(category, 1), "utf-8")
                    + "&page=" + URLEncoder.encode(SecurityHelper.encryptWithMode(String.valueOf(page), 1), "utf-8")
                    + "&pageSize=" + URLEncoder.encode(SecurityHelper.encryptWithMode("20", 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getRankUrl(int page) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            result = getTuiBaseUrl() + "/rank/all?page=" + URLEncoder.encode(SecurityHelper.encryptWithMode(String.valueOf(page), 1), "utf-8")
                    + "&pageSize=" + URLEncoder.encode(SecurityHelper.encryptWithMode("20", 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getCollectListUrl(int page, String id) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }

        // This unencrypted form is built for the debug log and replaced below. If the encrypted
        // build throws, this plain address is what gets returned.
        result = getTuiBaseUrl() + "/facories/list?page=" + page + "&pageSize=20&userid=" + id;
        logger.debug("HttpRequest AppCollectListHttpHandler:" + result);

        try {
            result = getTuiBaseUrl() + "/facories/list?page=" + URLEncoder.encode(SecurityHelper.encryptWithMode(String.valueOf(page), 1), "utf-8")
                    + "&pageSize=" + URLEncoder.encode(SecurityHelper.encryptWithMode("20", 1), "utf-8")
                    + "&userid=" + URLEncoder.encode(SecurityHelper.encryptWithMode(id, 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getFavoriteAddUrl(String pn, String id) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            // Favorite add, delete and check share one shape: pn and userid each encrypted in mode
            // 1, with "" on failure.
            result = getTuiBaseUrl() + "/facories/add?pn=" + URLEncoder.encode(SecurityHelper.encryptWithMode(pn, 1), "utf-8")
                    + "&userid=" + URLEncoder.encode(SecurityHelper.encryptWithMode(id, 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getFavoriteDeleteUrl(String pn, String id) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            result = getTuiBaseUrl() + "/facories/delete?pn=" + URLEncoder.encode(SecurityHelper.encryptWithMode(pn, 1), "utf-8")
                    + "&userid=" + URLEncoder.encode(SecurityHelper.encryptWithMode(id, 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String getIsFavoriteUrl(String pn, String id) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
            result = getTuiBaseUrl() + "/facories/isFavorites?pn=" + URLEncoder.encode(SecurityHelper.encryptWithMode(pn, 1), "utf-8")
                    + "&userid=" + URLEncoder.encode(SecurityHelper.encryptWithMode(id, 1), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String getAccountUrl() {
        return BackendSettings.url("/api/account.ashx");
    }

    @Override
    public final String getIdPageUrl() {
        return BackendSettings.url("/html/fcmyz.html");
    }

    @Override
    public final String getUserAgreementUrl() {
        return BackendSettings.url("/home/agreement.html");
    }

    @Override
    public final String getPrivacyPolicyUrl() {
        return BackendSettings.url("/home/privacy.html");
    }

    @Override
    public final String getForgetPasswordUrl() {
        return BackendSettings.url("/3.0/forget");
    }

    /**
     * Appends key and sign to an address that already holds a query, so the account URL ending
     * ?mode=21 becomes ...?mode=21&key=<k>&sign=<s>.
     */
    private String signUrl(Context context, String url) {
        if (tbSecurityHelper == null) {
            tbSecurityHelper = new TbSecurityHelper();
        }
        try {
            String keyStr = "";
            if (tbSecurityHelper == null) {
                tbSecurityHelper = new TbSecurityHelper();
            }
            if (securityHelper == null) {
                securityHelper = new SecurityHelper();
            }
            // The payload describes the client and device. sku is this app's package name, and
            // UUID, sn, IDFV, IDFA and OpenUDID all carry the same DeviceHelper unique id.
            JSONObject contentJson = new JSONObject();
            contentJson.putOpt("isDebug", isDebug ? "1" : "0"); // 是否调试
            contentJson.putOpt("DLLVer", "1.0.0");
            contentJson.putOpt("sku", context.getPackageName());
            contentJson.putOpt("UUID", DeviceHelper.getDeviceUniqueId(context));// 用户唯一id 用udid
            contentJson.putOpt("source", "1103");
            contentJson.putOpt("sn", DeviceHelper.getDeviceUniqueId(context));// 手机Sn
            contentJson.putOpt("appVer", DeviceHelper.getAppVersionCode(context, context.getPackageName()));// 版本号
            contentJson.putOpt("channel", "appmarket");// 渠道号

            // 需要填写的字段
            contentJson.putOpt("isbreak", "0"); // 是否越狱
            contentJson.putOpt("IDFV", DeviceHelper.getDeviceUniqueId(context));
            // lan is 0 only when the default locale's language is exactly zh and 1 otherwise;
            // lanStr sends the language code itself.
            contentJson.putOpt("lan", Locale.getDefault().getLanguage().equals("zh") ? 0 : 1); // 中文0 其他1
            contentJson.putOpt("SDKVer", "1.1.4");// SDK版本号
            contentJson.putOpt("tn", "");
            contentJson.putOpt("mac", DeviceHelper.getMacAddress2(context));// 用户mac地址
            contentJson.putOpt("uid", "0");
            contentJson.putOpt("lanStr", Locale.getDefault().getLanguage());// 语言
            contentJson.putOpt("IDFA", DeviceHelper.getDeviceUniqueId(context));// IDFA
            contentJson.putOpt("OpenUDID", DeviceHelper.getDeviceUniqueId(context));// OpenUDID
            // The millisecond timestamp makes the key, and therefore the signature, differ on
            // every call.
            contentJson.putOpt("timestamp", String.valueOf(System.currentTimeMillis()));// 时间戳
            contentJson.putOpt("gid", "0");
            contentJson.putOpt("platform", Build.CPU_ABI);
            contentJson.putOpt("sysVer", DeviceHelper.getOsVersion());// 系统版本号
            contentJson.putOpt("netStats", "1");
            // The signature is computed over the encrypted key string, not over the plain JSON.
            keyStr = TbSecurityHelper.encrypt(contentJson.toString());
            // url is reassigned only after both encrypt and sign succeed, so any failure returns
            // the bare address without key or sign.
            url = url + "&key=" + keyStr + "&sign=" + TbSecurityHelper.sign(keyStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Builds the same device payload as signUrl and returns its TbSecurityHelper encryption, but
     * lets every exception reach the caller instead of swallowing it.
     */
    private String buildEncryptedParams(Context context) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        if (tbSecurityHelper == null) {
            tbSecurityHelper = new TbSecurityHelper();
        }
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JSONObject contentJson = new JSONObject();
        contentJson.putOpt("isDebug", isDebug ? "1" : "0"); // 是否调试
        contentJson.putOpt("DLLVer", "1.0.0");
        contentJson.putOpt("sku", context.getPackageName());
        contentJson.putOpt("UUID", DeviceHelper.getDeviceUniqueId(context));// 用户唯一id 用udid
        contentJson.putOpt("source", "1103");
        contentJson.putOpt("sn", DeviceHelper.getDeviceUniqueId(context));// 手机Sn
        contentJson.putOpt("appVer", DeviceHelper.getAppVersionCode(context, context.getPackageName()));// 版本号
        contentJson.putOpt("channel", "appmarket");// 渠道号

        // 需要填写的字段
        contentJson.putOpt("isbreak", "0"); // 是否越狱
        contentJson.putOpt("IDFV", DeviceHelper.getDeviceUniqueId(context));
        contentJson.putOpt("lan", Locale.getDefault().getLanguage().equals("zh") ? 0 : 1); // 中文0 其他1
        contentJson.putOpt("SDKVer", "1.1.4");// SDK版本号
        contentJson.putOpt("tn", "");
        contentJson.putOpt("mac", DeviceHelper.getMacAddress2(context));// 用户mac地址
        contentJson.putOpt("uid", "0");
        contentJson.putOpt("lanStr", Locale.getDefault().getLanguage());// 语言
        contentJson.putOpt("IDFA", DeviceHelper.getDeviceUniqueId(context));// IDFA
        contentJson.putOpt("OpenUDID", DeviceHelper.getDeviceUniqueId(context));// OpenUDID
        contentJson.putOpt("timestamp", String.valueOf(System.currentTimeMillis()));// 时间戳
        contentJson.putOpt("gid", "0");
        contentJson.putOpt("platform", Build.CPU_ABI);
        contentJson.putOpt("sysVer", DeviceHelper.getOsVersion());// 系统版本号
        contentJson.putOpt("netStats", "1");
        return TbSecurityHelper.encrypt(contentJson.toString());
    }

    @Override
    public final String getAdMode21Url(Context context) {
        // The four account addresses differ only in the mode number; all go through signUrl, so
        // each carries a fresh key and sign.
        return signUrl(context, getAccountUrl() + "?mode=21");
    }

    @Override
    public final String getAdMode31Url(Context context) {
        return signUrl(context, getAccountUrl() + "?mode=31");
    }

    @Override
    public final String getAdMode32Url(Context context) {
        return signUrl(context, getAccountUrl() + "?mode=32");
    }

    @Override
    public final String getAdMode61Url(Context context) {
        return signUrl(context, getAccountUrl() + "?mode=61");
    }


    private static String getEmotionBaseUrl() {
        // The base ends in ?, so each emotion getter appends a bare number as the entire query;
        // MODE_FOUR, for example, gives Emotion.ashx?4.
        return BackendSettings.url("/androidemotion/Emotion.ashx?");
    }

    @Override
    public final JSONObject buildUserJson(Context context, UserStorage userStorage) throws JSONException {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JSONObject params = new JSONObject();

        // Uid is the stored user's id only when userInfo exists and isLogin is true; otherwise 0
        // is sent.
        params.putOpt("Uid", userStorage.userInfo != null && userStorage.userInfo.isLogin ? userStorage.userInfo.id : 0);
        // Build.VERSION.SDK is the API level as a string.
        params.putOpt("V", Build.VERSION.SDK);
        params.putOpt("Sv", DeviceHelper.getAppVersionName(context, context.getPackageName()));
        params.putOpt("Sn", DeviceHelper.getDeviceUniqueId(context));
        params.putOpt("Mac", DeviceHelper.getMacAddress2(context));
        // Ch holds the result of Base64.decode applied to the channel string, not the channel text
        // itself.
        params.putOpt("Ch", Base64.decode((DeviceHelper.getChannel(context))));
        // T is in whole seconds, so 12345 ms becomes 12 and the remainder is dropped.
        params.putOpt("T", System.currentTimeMillis() / 1000);
        return params;
    }

    @Override
    public final String getEmotionUrl1() {
        return getEmotionBaseUrl() + MODE_ONE;
    }

    @Override
    public final String getEmotionUrl2() {
        return getEmotionBaseUrl() + MODE_TWO;
    }

    @Override
    public final String getEmotionUrl4() {
        return getEmotionBaseUrl() + MODE_FOUR;
    }

    @Override
    public final String getEmotionUrl50() {
        return getEmotionBaseUrl() + CODE_50;
    }

    @Override
    public final String getEmotionUrl51() {
        return getEmotionBaseUrl() + CODE_51;
    }

    @Override
    public final String getEmotionUrl3() {
        return getEmotionBaseUrl() + MODE_THREE;
    }

    @Override
    public final String getEmotionUrl52() {
        return getEmotionBaseUrl() + CODE_52;
    }

    @Override
    public final String getTdshidaiUrl() {
        // A fixed promo address whose tuitype and v values are plain, not encrypted.
        return BackendSettings.url("/promo/test?tuitype=5&v=108");
    }

    /**
     * A /tui address whose query values are encrypted (mode 1) like the other /tui lists.
     */
    private static String tuiUrl(String path, String... namesAndValues) {
        StringBuilder sb = new StringBuilder(getTuiBaseUrl()).append(path);
        try {
            // Arguments alternate name, value. The loop stops when no value follows, so a trailing
            // lone name is dropped: (a, 1, b) yields ?a= followed by the encrypted 1.
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                // The first pair opens the query with ? and later pairs join with &; only the
                // values are encrypted, and the names stay readable.
                sb.append(i == 0 ? '?' : '&').append(namesAndValues[i]).append('=')
                        .append(URLEncoder.encode(SecurityHelper.encryptWithMode(namesAndValues[i + 1], 1), "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Unlike the older builders, an encoding failure here throws instead of returning ""
            // or a partly built address.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * An /api/v1 address that carries its arguments as the encrypted JSON q, like the others.
     */
    private static String apiUrl(String path, JsonObject jObject) {
        try {
            // Encrypts the whole JSON once and places it in q, matching the hand-written /api/v1
            // builders above.
            return apiBaseUrl() + path + "?q=" + URLEncoder.encode(SecurityHelper.encrypt(jObject.toString()), "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String getSubAppsUrl(String categoryId, int offset) {
        // The item offset becomes a 1-based page of 20: offset 0 or 19 gives page 1, and offset 40
        // gives page 3.
        return tuiUrl("/category/subapps", "category", categoryId, "page", String.valueOf(offset / 20 + 1), "pageSize", "20");
    }

    @Override
    public final String getAppMustUrl(Context context) {
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/appsmust");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        return apiUrl("/appsmust", jObject);
    }

    @Override
    public final String getPricingUrl(Context context, int start) {
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/pricing");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        // Like the hot-query and special lists, start selects the first item and max is fixed at
        // 20.
        jObject.addProperty("start", start);
        jObject.addProperty("max", 20);
        return apiUrl("/pricing", jObject);
    }

    @Override
    public final String getFeedsUrl(int feedMode, int page) {
        return tuiUrl("/feeds/list", "mode", String.valueOf(feedMode), "page", String.valueOf(page), "pageSize", "20");
    }

    @Override
    public final String getArticlesUrl(int start, String ficker) {
        // A null filter is sent as an encrypted empty string, so the value passed to encryption is
        // never null; getStrategiesUrl and getGiftListUrl do the same.
        return tuiUrl("/article/list", "start", String.valueOf(start), "pageSize", "20", "ficker", ficker == null ? "" : ficker);
    }

    @Override
    public final String getStrategiesUrl(int page, String key) {
        return tuiUrl("/article/strategies", "page", String.valueOf(page), "pageSize", "20", "key", key == null ? "" : key);
    }

    @Override
    public final String getGiftListUrl(int page, String keyword) {
        return tuiUrl("/gift/list", "page", String.valueOf(page), "pageSize", "20", "keyword", keyword == null ? "" : keyword);
    }

    @Override
    public final String getGiftUserUrl(int page, String userId) {
        return tuiUrl("/gift/user", "page", String.valueOf(page), "pageSize", "20", "userid", userId);
    }

    @Override
    public final String getGiftDetailUrl(int page, String giftId) {
        return tuiUrl("/gift/detail", "giftid", giftId);
    }

    @Override
    public final String getGiftsByPackageUrl(int page, String packageName) {
        return tuiUrl("/gift/package", "page", String.valueOf(page), "pageSize", "20", "pn", packageName);
    }

    @Override
    public final String getGiftClaimUrl(int offset, String packageName, String giftId, Context context) {
        // The claim carries the device udid alongside offset, package and gift id, all encrypted
        // in mode 1.
        return tuiUrl("/gift/claim", "offset", String.valueOf(offset), "pn", packageName, "giftid", giftId,
                "udid", DeviceHelper.getDeviceUniqueId(context));
    }

    @Override
    public final String getTalkingDataUrl() {
        // A plain upload path on the /tui base with no query.
        return getTuiBaseUrl() + "/td/upload";
    }
}
