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

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;

    public SecurityHelper securityHelper;
    public TbSecurityHelper tbSecurityHelper;
    private Logger logger = Logger.getLogger("TuiUrls");
    public boolean isDebug = false;

    @Override
    public final String getApiBaseUrl() {
        return API_BASE_URL;
    }

    @Override
    public final String getUpdateUrl() { return API_BASE_URL + "/update"; }

    @Override
    public final String getUpdateV2Url() { return API_BASE_URL + "/updatev2"; }

    @Override
    public final String getFallbackUrl() {
        return null;
    }

    @Override
    public final String getAppDetailUrl(Context context, String packageName, String sectionName) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        jObject.addProperty("pos", "m/" + sectionName + "/detail");
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        jObject.addProperty("packagename", packageName);
        if (DeviceHelper.isAppInstalled(context, packageName)) {
            jObject.addProperty("md5", DeviceHelper.getApkMd5(context, packageName));
            jObject.addProperty("versioncode", DeviceHelper.getAppVersionCode(context, packageName));
        }
        String json = jObject.toString();
        logger.a("getAppDetail:" + json);
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = API_BASE_URL + "/app/show?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getSearchUrl(Context context, String query, int start, int max, String sectionName) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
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
        result = API_BASE_URL + "/search?q=" + encryptedContent;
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
        jObject.addProperty("start", pos);
        jObject.addProperty("max", 20);
        String json = jObject.toString();
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = API_BASE_URL + "/hotQueries?q=" + encryptedContent;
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
        result = API_BASE_URL + "/searchsug?q=" + encryptedContent;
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
        result = API_BASE_URL + "/special/list?q=" + encryptedContent;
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
        result = API_BASE_URL + "/special/detail?q=" + encryptedContent;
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
        String result = API_BASE_URL + "/enter?q=" + encryptedContent;
        return result;
    }

    @Override
    public final String getRecommendUrl(Context context, App app, int pos) {
        String result;
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jObject = new JsonObject();
        logger.a("packageName:" + app.packageName);
        jObject.addProperty("pn", app.packageName);
        jObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(context));
        jObject.addProperty("max", pos);
        jObject.addProperty("pos", "m/" + "apprecommend");
        String json = jObject.toString();
        logger.a("recommed json:" + json);
        String encryptedContent = SecurityHelper.encrypt(json);
        try {
            encryptedContent = URLEncoder.encode(encryptedContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result = API_BASE_URL + "/recommend?q=" + encryptedContent;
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
            if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
                id = app.patch.id;
            }

            logger.a("getDownLoadStatUrl: id" + id);
            DateFormat dateFormat = DateFormat.getDateInstance();
            String date = dateFormat.format(new Date());
            String idStr = id + "@_@" + date;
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
            if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
                result = DAPK_URL + "&id=" + idStr + "&k=" + keyStr;
            } else {
                result = DAPK_URL + "&sid=" + idStr + "&k=" + keyStr;
            }
            logger.a("getDownLoadStatUrl:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            result = DAPK_URL + "&idlist=" + idStr + "&k=" + keyStr;
            logger.a("getDownLoadStatUrlAll:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String getTuiBaseUrl() {
        return TUI_URL;
    }

    @Override
    public final String getFeedbackUrl() {
        return getTuiBaseUrl() + "/feedback/post";
    }

    @Override
    public final String getRecommendListUrl(int tuiType, int page) {
        String result = "";
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        try {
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

        result = getTuiBaseUrl() + "/facories/list?page=" + page + "&pageSize=20&userid=" + id;
        logger.a("HttpRequest AppCollectListHttpHandler:" + result);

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
        return AD_ACCOUNT_URL;
    }

    @Override
    public final String getIdPageUrl() {
        return "https://id.appmarket.example/html/fcmyz.html";
    }

    @Override
    public final String getAgreementUrl() {
        return "http://app.appmarket.example/home/agreement.html";
    }

    @Override
    public final String getForgetPasswordUrl() {
        return "http://gameserver.appmarket.example/3.0/forget";
    }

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
            keyStr = TbSecurityHelper.encrypt(contentJson.toString());
            url = url + "&key=" + keyStr + "&sign=" + TbSecurityHelper.sign(keyStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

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
        return EMOTION_URL;
    }

    @Override
    public final JSONObject buildUserJson(Context context, UserStorage userStorage) throws JSONException {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JSONObject params = new JSONObject();

        params.putOpt("Uid", userStorage.userInfo != null && userStorage.userInfo.isLogin ? userStorage.userInfo.id : 0);
        params.putOpt("V", Build.VERSION.SDK);
        params.putOpt("Sv", DeviceHelper.getPackageVersion(context, context.getPackageName()));
        params.putOpt("Sn", DeviceHelper.getDeviceUniqueId(context));
        params.putOpt("Mac", DeviceHelper.getMacAddress2(context));
        params.putOpt("Ch", Base64.decode((DeviceHelper.getChannel(context))));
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
        return "http://promo.appmarket.example/test?tuitype=5&v=108";
    }
}
