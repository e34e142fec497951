/*
 * Builds the market's production request URLs. Most builders fill a small JSON object with a pos
 * route tag, the device's unique id and the call's own fields. They encrypt it with
 * SecurityHelper, URL-encode the result and append it as the q parameter to getBaseUrl() plus an
 * endpoint path. Every builder reaches the base through getBaseUrl(), so a subclass that overrides
 * only that method retargets every builder it does not replace. The download-page URL uses
 * CryptoDesHelper with two keys and a fixed host, and the remaining interface methods forward to a
 * private TuiUrls instance.
 */
package com.brivivan.android.pc.configs;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.brivivan.android.pc.base.CryptoDesHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseUrls implements MarketUrls {
    /**
     * Returned by getBaseUrl. A subclass that overrides getBaseUrl replaces it for every builder
     * that goes through that method.
     */
    public static final String API_BASE_URL = "http://api.appmarket.example/api/v1";
    /**
     * Fixed host used only by getDownloadStatUrl. It already carries a query, which is why that
     * method appends &sid= rather than starting a new query with ?.
     */
    public static final String DAPK_DOWNLOAD_PAGE_URL = "http://download.appmarket.example/?m=2";
    /**
     * Created by whichever builder runs first and reused afterwards. Because the field is public,
     * it can also be set beforehand to supply another instance.
     */
    public SecurityHelper securityHelper;
    /**
     * Created lazily by getDownloadStatUrl. CryptoDesHelper's methods are static, so this instance
     * only serves as the receiver of those calls.
     */
    CryptoDesHelper cryptoDesHelper;
    /** Answers the interface's methods that this class doesn't build itself, as TuiUrls does. */
    private final TuiUrls tuiUrls = new TuiUrls();

    public String getBaseUrl() {
        return API_BASE_URL;
    }

    @Override
    public String getApiBaseUrl() {
        return getBaseUrl();
    }

    public String getCategoriesUrl(Context c) {
        // The same lazy creation opens every encrypting builder, so any of them can be the first
        // one called.
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/categories");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("types", "app,game");
        String jsonString = jsonObject.toString();
        // The whole JSON is encrypted as one value. Here pos m/categories, the udid and types
        // app,game go out together.
        String baseString = securityHelper.encrypt(jsonString);
        try {
            // URLEncoder turns reserved characters in the encrypted text into %XX escapes, so the
            // text reaches the server as a single q value. UTF-8 support is required of every Java
            // platform, so the catch should not run; if it did, the unencoded text would be
            // appended.
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result is the base URL, then /categories?q=, then the encoded payload.
        return getBaseUrl() + "/categories?q=" + baseString;
    }

    public String getAppsUrl(Context c, String category, int start) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        // The category is sent twice, once in the route tag and once as its own field. Category
        // game gives pos m/apps/game.
        jsonObject.addProperty("pos", "m/apps/" + category);
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("category", category);
        jsonObject.addProperty("start", start);
        // start and max are stored as JSON numbers, not strings. max is fixed at 20, so start acts
        // as an item offset.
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
        // The route tag is the type followed by /detail: type app gives app/detail. A null type
        // becomes the text null/detail through string concatenation.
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
        // The request path is /app/show, not the detail name used in the route tag.
        return getBaseUrl() + "/app/show?q=" + baseString;
    }

    @Override
    public String getSearchUrl(Context c, String keyword, int start, int max, String type) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        // The route tag uses a capital S, m/Search/ plus the type, and unlike the other list
        // builders max comes from the caller.
        jsonObject.addProperty("pos", "m/Search/" + type);
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("query", keyword);
        jsonObject.addProperty("start", start);
        // With start 40 and max 10, both go into the JSON as numbers, next to the keyword sent as
        // query.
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
        // Uses the same paging fields as the other lists, with max fixed at 20.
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
        // The keyword goes out as query, and suggestions send no paging fields.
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
        // The category argument is sent under the key area rather than category.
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

    /**
     * The parameters come in the order category then Context, unlike most builders, and the int
     * category is stored as a JSON number.
     */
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
        // The list pages by start with a fixed max of 20.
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
        // The special's name selects its contents, and paging works as in getSpecialListUrl.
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
        // Only the route tag and udid are sent; there is no paging.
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
        // Paging is the same as in the other lists: start offset, max 20.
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

    /**
     * Ignores both arguments and always returns null. Because it is final, subclasses cannot
     * supply a URL per id.
     */
    public final String getFallbackUrlForId(Context c, int id) {
        return null;
    }

    @Override
    public final String getUpdateUrl() {
        // A plain path with no encrypted payload. It is final, but it still follows a subclass's
        // getBaseUrl.
        return getBaseUrl() + "/update";
    }

    @Override
    public final String getUpdateV2Url() {
        // Same form as getUpdateUrl, with a different path.
        return getBaseUrl() + "/updatev2";
    }

    @Override
    public final String getEnterUrl(Activity activity) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", "m/enter");
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(activity));
        // Beyond the route tag and udid, this payload carries a full device profile: imei, mac_id,
        // android_id, firmware, app version, model, channel and screen resolution.
        jsonObject.addProperty("imei", DeviceHelper.getDeviceId2(activity));
        jsonObject.addProperty("mac_id", DeviceHelper.getMacAddress2(activity));
        jsonObject.addProperty("android_id", DeviceHelper.getAndroidId(activity));
        jsonObject.addProperty("firmware", DeviceHelper.getOsVersion());
        jsonObject.addProperty("version", DeviceHelper.getAppVersionName(activity, activity.getPackageName()));
        jsonObject.addProperty("modelnum", DeviceHelper.getModel());
        jsonObject.addProperty("channel", DeviceHelper.getChannel(activity));
        jsonObject.addProperty("resolution", DeviceHelper.getScreenResolution(activity));
        String jsonString = jsonObject.toString();
        String baseString = securityHelper.encrypt(jsonString);
        try {
            baseString = URLEncoder.encode(baseString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBaseUrl() + "/enter?q=" + baseString;
    }

    /**
     * This method overrides nothing. app and app.latestApk must be non-null, because the download
     * URL and md5 are read from them.
     */
    public final String getStatDownloadUrl(Context c, App app, String localDownloadUrl) {
        if (securityHelper == null) {
            securityHelper = new SecurityHelper();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("udid", DeviceHelper.getDeviceUniqueId(c));
        jsonObject.addProperty("url", app.latestApk.downloadUrl);
        jsonObject.addProperty("", app.packageName);
        jsonObject.addProperty("", app.latestApk.md5);
        // Here pos holds the local download URL instead of a route tag, and the endpoint is fixed
        // at /stat/download.
        jsonObject.addProperty("pos", localDownloadUrl);
        jsonObject.addProperty("version", DeviceHelper.getAppVersionName(c, c.getPackageName()));
        jsonObject.addProperty("imei", DeviceHelper.getDeviceId2(c));
        jsonObject.addProperty("mac_id", DeviceHelper.getMacAddress2(c));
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
        // Creates the helper lazily, although encrypt is static and would work without an
        // instance.
        if (cryptoDesHelper == null) {
            cryptoDesHelper = new CryptoDesHelper();
        }
        // The date text comes from the default-locale DateFormat, so its format depends on the
        // device locale. The same text ends both payloads.
        String date = DateFormat.getDateInstance().format(new Date());
        // For package com.example.app this yields com.example.app@_@ followed by the date text.
        String appInfo = app.packageName + "@_@" + date;
        // Joins MAC address, device id and Android id with |. versionInfo then appends the local
        // download URL, the app's version code and the date, each after an underscore.
        String versionString = DeviceHelper.getMacAddress2(c) + '|' + DeviceHelper.getDeviceId2(c) + '|' + DeviceHelper.getAndroidId(c);
        String versionInfo = versionString
                + '_' + localDownloadUrl + '_' + DeviceHelper.getAppVersionCode(c, c.getPackageName()) + '_' + date;
        String param1 = "";
        String param2 = "";
        try {
            // ENCRYPT_MODE and DECRYPT_MODE only choose which BackendSettings key encrypts each
            // part; both parts are encrypted. Every + in the Base64 output becomes _@_, so a
            // receiver has to turn _@_ back into + before decoding.
            param1 = cryptoDesHelper
                    .encrypt(appInfo, CryptoDesHelper.ENCRYPT_MODE).replace("+", "_@_");
            param2 = cryptoDesHelper
                    .encrypt(versionInfo, CryptoDesHelper.DECRYPT_MODE).replace("+", "_@_");
            // URL-encoding runs only after both encryptions. If the second encryption throws,
            // param1 stays encrypted but not URL-encoded, and param2 keeps its initial value.
            param1 = URLEncoder.encode(param1, "utf-8");
            param2 = URLEncoder.encode(param2, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the fixed download-page host rather than getBaseUrl, so subclasses do not change
        // this URL. The two encoded parts follow &sid= back to back.
        return DAPK_DOWNLOAD_PAGE_URL + "&sid=" + param1 + "" + param2;
    }

    /**
     * From here on, each method returns the TuiUrls instance's result unchanged. That instance is
     * always a plain TuiUrls, so a subclass's getBaseUrl never reaches these URLs. Most of them
     * are final; getRecommendUrl and getPricingUrl can still be overridden.
     */
    @Override
    public String getRecommendUrl(Context c, App app, int pos) {
        return tuiUrls.getRecommendUrl(c, app, pos);
    }

    @Override
    public String getPricingUrl(Context c, int start) {
        return tuiUrls.getPricingUrl(c, start);
    }

    @Override
    public final String getDownloadStatUrlAll(Context c, String pn, String localDownloadUrl) {
        return tuiUrls.getDownloadStatUrlAll(c, pn, localDownloadUrl);
    }

    @Override
    public final String getFeedbackUrl() {
        return tuiUrls.getFeedbackUrl();
    }

    @Override
    public final String getRecommendListUrl(int tuiType, int page) {
        return tuiUrls.getRecommendListUrl(tuiType, page);
    }

    /**
     * The one-argument banner overload goes to TuiUrls, while getBannerUrl(int, Context) above
     * builds its own encrypted URL.
     */
    @Override
    public final String getBannerUrl(int tuiType) {
        return tuiUrls.getBannerUrl(tuiType);
    }

    /**
     * The no-argument overload is forwarded, while getCategoriesUrl(Context) above builds the
     * encrypted version.
     */
    @Override
    public final String getCategoriesUrl() {
        return tuiUrls.getCategoriesUrl();
    }

    @Override
    public final String getCategoryAppsUrl(String category, int page) {
        return tuiUrls.getCategoryAppsUrl(category, page);
    }

    @Override
    public final String getSubAppsUrl(String categoryId, int offset) {
        return tuiUrls.getSubAppsUrl(categoryId, offset);
    }

    @Override
    public final String getRankUrl(int page) {
        return tuiUrls.getRankUrl(page);
    }

    /**
     * An overload keyed by feed mode and page, separate from the encrypted getFeedsUrl(Context,
     * String, int).
     */
    @Override
    public final String getFeedsUrl(int feedMode, int page) {
        return tuiUrls.getFeedsUrl(feedMode, page);
    }

    @Override
    public final String getArticlesUrl(int start, String ficker) {
        return tuiUrls.getArticlesUrl(start, ficker);
    }

    @Override
    public final String getStrategiesUrl(int page, String key) {
        return tuiUrls.getStrategiesUrl(page, key);
    }

    @Override
    public final String getGiftListUrl(int page, String keyword) {
        return tuiUrls.getGiftListUrl(page, keyword);
    }

    @Override
    public final String getGiftUserUrl(int page, String userId) {
        return tuiUrls.getGiftUserUrl(page, userId);
    }

    @Override
    public final String getGiftDetailUrl(int page, String giftId) {
        return tuiUrls.getGiftDetailUrl(page, giftId);
    }

    @Override
    public final String getGiftsByPackageUrl(int page, String packageName) {
        return tuiUrls.getGiftsByPackageUrl(page, packageName);
    }

    @Override
    public final String getGiftClaimUrl(int offset, String packageName, String giftId, Context c) {
        // The Context is passed along with the offset, package name and gift id.
        return tuiUrls.getGiftClaimUrl(offset, packageName, giftId, c);
    }

    @Override
    public final String getCollectListUrl(int page, String id) {
        return tuiUrls.getCollectListUrl(page, id);
    }

    @Override
    public final String getFavoriteAddUrl(String pn, String id) {
        return tuiUrls.getFavoriteAddUrl(pn, id);
    }

    @Override
    public final String getFavoriteDeleteUrl(String pn, String id) {
        return tuiUrls.getFavoriteDeleteUrl(pn, id);
    }

    @Override
    public final String getIsFavoriteUrl(String pn, String id) {
        return tuiUrls.getIsFavoriteUrl(pn, id);
    }

    @Override
    public final String getIdPageUrl() {
        return tuiUrls.getIdPageUrl();
    }

    @Override
    public final String getUserAgreementUrl() {
        return tuiUrls.getUserAgreementUrl();
    }

    @Override
    public final String getPrivacyPolicyUrl() {
        return tuiUrls.getPrivacyPolicyUrl();
    }

    @Override
    public final String getForgetPasswordUrl() {
        return tuiUrls.getForgetPasswordUrl();
    }

    @Override
    public final String getAdMode21Url(Context c) {
        return tuiUrls.getAdMode21Url(c);
    }

    @Override
    public final String getAdMode31Url(Context c) {
        return tuiUrls.getAdMode31Url(c);
    }

    @Override
    public final String getAdMode32Url(Context c) {
        return tuiUrls.getAdMode32Url(c);
    }

    @Override
    public final String getAdMode61Url(Context c) {
        return tuiUrls.getAdMode61Url(c);
    }

    @Override
    public final JSONObject buildUserJson(Context c, UserStorage userStorage) throws JSONException {
        // Any JSONException thrown by TuiUrls reaches the caller unchanged.
        return tuiUrls.buildUserJson(c, userStorage);
    }

    @Override
    public final String getEmotionUrl1() {
        return tuiUrls.getEmotionUrl1();
    }

    @Override
    public final String getEmotionUrl2() {
        return tuiUrls.getEmotionUrl2();
    }

    @Override
    public final String getEmotionUrl3() {
        return tuiUrls.getEmotionUrl3();
    }

    @Override
    public final String getEmotionUrl4() {
        return tuiUrls.getEmotionUrl4();
    }

    @Override
    public final String getEmotionUrl50() {
        return tuiUrls.getEmotionUrl50();
    }

    @Override
    public final String getEmotionUrl51() {
        return tuiUrls.getEmotionUrl51();
    }

    @Override
    public final String getEmotionUrl52() {
        return tuiUrls.getEmotionUrl52();
    }

    @Override
    public final String getTalkingDataUrl() {
        return tuiUrls.getTalkingDataUrl();
    }

    @Override
    public final String getTdshidaiUrl() {
        // None of the forwarded methods adds encryption or device fields in this class.
        return tuiUrls.getTdshidaiUrl();
    }
}
