/*
 * Client for the market backend. Each request method starts from the inherited buildDeviceInfo
 * JSON and adds its own fields. It encrypts the JSON text with SecurityHelper and one fixed key
 * string, wraps the ciphertext in a TypedJsonString and calls the matching MarketService endpoint.
 * Responses pass through the injected MarketConvert, which decrypts and parses them into the bean
 * named by the service method's return type. All calls but buildEncryptedBody share one lazily
 * built service on the backend's /v2 path, so the converter must already be injected before the
 * first request.
 */
package com.brivivan.android.pc.api.market;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.api.TypedJsonString;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.storage.beans.AppCategoryResult;
import com.brivivan.android.pc.storage.beans.AppDetailResult;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.storage.beans.ArticlesResult;
import com.brivivan.android.pc.storage.beans.BannerResult;
import com.brivivan.android.pc.storage.beans.BaseBooleanData;
import com.brivivan.android.pc.storage.beans.BaseIntData;
import com.brivivan.android.pc.storage.beans.ConfigResult;
import com.brivivan.android.pc.storage.beans.GiftClaimResult;
import com.brivivan.android.pc.storage.beans.GiftResult;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.storage.beans.RecommendEditResult;
import com.brivivan.android.pc.storage.beans.VaneResult;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Dagger keeps one MarketApi per object graph, so the cached service below is shared by every
 * caller that receives this instance.
 */
@Singleton
public class  MarketApi extends BaseApi{
    // The *_URL constants name the original hosts and are kept as a record only; every endpoint
    // comes from the backend setting (BackendSettings), which runs and tests point at 127.0.0.1.
    public static final String API_BASE_URL = "http://api.market.example/v2";
    public static final String DEBUG_BASE_URL = "http://192.168.40.141:15101";
    public static final int LIST_TYPE_FIRST = 1;
    public static final int LIST_TYPE_SECOND = 2;
    public static final int LIST_TYPE_THIRD = 3;
    /**
     * Filled by MarketApi$$InjectAdapter and handed to every RestAdapter this class builds, so
     * each response goes through its decrypt-then-parse step.
     */
    @Inject
    MarketConvert converter;
    /**
     * Null until getService first runs; after that the same service object serves every /v2
     * request.
     */
    private MarketService service;

    private static String getBaseUrl() {
        // The backend setting is read here only when the service is first built, so a later change
        // of that setting does not reach an already cached service.
        return com.brivivan.android.pc.configs.BackendSettings.url("/v2");
    }

    private MarketService getService() {
        // Built on first use with the inherited OkHttp client and the injected converter. BASIC
        // logging records each request's method and URL and the response status line.
        if (service == null) {
            service = new RestAdapter.Builder().setEndpoint(getBaseUrl()).setClient(new OkClient(httpClient))
                    .setConverter(converter).setLogLevel(RestAdapter.LogLevel.BASIC).build().create(MarketService.class);
        }
        return service;
    }

    /**
     * Sends a feedback message, adding device identity fields on top of buildDeviceInfo. putOpt
     * skips null values, so a null email or content is left out of the body rather than sent as
     * null. The app's own version code is converted to a string here.
     */
    public BaseIntData sendFeedback(String email, String content) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("udid", DeviceHelper.getDeviceUniqueId(context));
        object.putOpt("versionCode", String.valueOf(DeviceHelper.getAppVersionCode(context, context.getPackageName())));
        object.putOpt("dev", DeviceHelper.getDeviceName());
        object.putOpt("devVer", DeviceHelper.getModel());
        object.putOpt("os", DeviceHelper.getOsVersion());
        object.putOpt("email", email);
        object.putOpt("content", content);
        // The whole JSON text is encrypted with the same key string used by every method in this
        // class, and only the ciphertext is placed in the request body.
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().feedBack(new TypedJsonString(result));
    }

    /**
     * Requests banners for the given platFrom and category numbers, which are passed through
     * unchecked. The key is spelled platFrom exactly as the parameter is.
     */
    public BannerResult getBanner2(int platFrom, int category) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("platFrom", platFrom);
        object.putOpt("category", category);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getBanner(new TypedJsonString(result));
    }

    /**
     * Requests one page of the list selected by recType. The page size is fixed at 20, so pageNo
     * alone moves through the list.
     */
    public AppsResult getApksRecWithH5List2(int recType, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("recType", recType);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getApksRecWithH5List(new TypedJsonString(result));
    }

    /**
     * Posts the bare device info with no extra fields and returns the configuration result.
     */
    public ConfigResult getConfig2() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getConfig(new TypedJsonString(result));
    }

    /**
     * Fetches the parent category list for the given type string; a null type is simply omitted by
     * putOpt.
     */
    public AppCategoryResult getCategoryParentList2(String type) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("type", type);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getCategoryParentList(new TypedJsonString(result));
    }

    /**
     * Pages through the apps for a category tag given as searchKey, twenty per page.
     */
    public AppsResult getCategoryTagApkList2(String searchKey, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("searchKey", searchKey);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        // Logged at debug level before encryption, so the plain request JSON, device info
        // included, appears in the debug log.
        logger.debug("httpRequest:" + object.toString());
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getCategoryTagApkList(new TypedJsonString(result));
    }

    /**
     * Fetches the first page of the vane list, ten items for the m/search position with the device
     * id attached, and returns it. Reaching the server is shown by a result coming back; a network
     * failure surfaces from the synchronous Retrofit call as an exception.
     */
    public VaneResult isNetworkAvailable() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pos", "m/search");
        object.putOpt("pageNo", 1);
        object.putOpt("pageSize", 10);
        object.putOpt("udid", DeviceHelper.getDeviceUniqueId(context));
        // As in getCategoryTagApkList2, the unencrypted body is logged before it is encrypted.
        logger.debug("httpRequest:" + object.toString());
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getVaneList(new TypedJsonString(result));
    }

    /**
     * Builds a new Retrofit service on the /area path every time it is called. Unlike getService,
     * nothing caches it, but it uses the same client and converter.
     */
    private MarketService createAreaService() {
        String apiUrl = com.brivivan.android.pc.configs.BackendSettings.url("/area");
        return new RestAdapter.Builder().setEndpoint(apiUrl).setClient(new OkClient(httpClient)).setConverter(converter)
                .setLogLevel(RestAdapter.LogLevel.BASIC).build().create(MarketService.class);
    }

    /**
     * Sends the encrypted device info, with no extra fields, to the download-channel endpoint of a
     * freshly built area service and returns its integer result.
     */
    public BaseIntData buildEncryptedBody() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return createAreaService().getDownloadChannel(new TypedJsonString(result));
    }

    /**
     * Asks for apps recommended alongside packageName for the m/apprecommend position, with the
     * device id attached. This list uses a page size of 9 instead of the 20 used by most other
     * lists.
     */
    public AppsResult getRecommend2(String packageName, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pos", "m/apprecommend");
        object.putOpt("packageName", packageName);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 9);
        object.putOpt("udid", DeviceHelper.getDeviceUniqueId(context));
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getRecommend(new TypedJsonString(result));
    }

    /**
     * 编辑推荐列表
     */
    public RecommendEditResult getEditRecommendList2(int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Pages through editor picks twenty at a time; the result comes back as a
        // RecommendEditResult rather than the AppsResult used by the per-topic list below.
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getEditRecommendList(new TypedJsonString(result));
    }

    /**
     * 编辑推荐更多列表
     */
    public AppsResult getEditRecommendMoreList2(int pageNo, int topicId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // topicId selects the editor-pick topic to expand, and pageNo pages through that topic
        // twenty items at a time.
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        object.putOpt("topicId", topicId);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getEditRecommendMoreList(new TypedJsonString(result));
    }

    /**
     * Fetches detail for one package, tagged with the caller's position string and the device id.
     */
    public AppDetailResult getAppDetail2(String packageName, String pos) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("packageName", packageName);
        object.putOpt("udid", DeviceHelper.getDeviceUniqueId(context));
        object.putOpt("pos", pos);
        // md5 and versioncode are added only when the package is installed on this device. For an
        // app that is not installed, the body carries just packageName, udid and pos on top of the
        // device info. The key here is lowercase versioncode, not the versionCode used in
        // sendFeedback.
        if (DeviceHelper.isAppInstalled(context, packageName)) {
            object.putOpt("md5", DeviceHelper.getApkMd5(context, packageName));
            object.putOpt("versioncode", DeviceHelper.getAppVersionCode(context, packageName));
        }
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getAppDetail(new TypedJsonString(result));
    }

    /**
     * Keyword search with the device id attached; the page size is fixed at 20, and pageNo picks
     * the page.
     */
    public AppsResult searchApps(String searchKey, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("searchKey", searchKey);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        object.putOpt("udid", DeviceHelper.getDeviceUniqueId(context));
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getSearchList(new TypedJsonString(result));
    }

    /**
     * Pages through the games-through list twenty per page, with no other request fields.
     */
    public AppsResult getGamesThrough2(int pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getGamesThrough(new TypedJsonString(result));
    }

    private AppsResult getCategoryApkList2(String searchKey, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("searchKey", searchKey);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getCategoryApkList(new TypedJsonString(result));
    }

    private AppsResult getNewestGames2(int pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getNewestGames(new TypedJsonString(result));
    }

    /**
     * Returns one page of the favorites list, twenty per page. No package or user field is added
     * beyond the device info.
     */
    public AppsResult getMyFavorites2(int pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getMyFavorites(new TypedJsonString(result));
    }

    /**
     * isFavor2, addFavor2 and delFavor2 build the same body, device info plus packageName, and
     * differ only in the service endpoint they call and the result type they return.
     */
    public BaseBooleanData isFavor2(String packageName) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("packageName", packageName);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().isFavor(new TypedJsonString(result));
    }

    /**
     * The integer in the returned BaseIntData is whatever status the add endpoint reports; it is
     * not checked here.
     */
    public BaseIntData addFavor2(String packageName) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("packageName", packageName);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().addFavor(new TypedJsonString(result));
    }

    public BaseIntData delFavor2(String packageName) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("packageName", packageName);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().delFavor(new TypedJsonString(result));
    }

    /**
     * Pages through the ranking list chosen by the type string, twenty per page.
     */
    public AppsResult getRankList2(String type, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("type", type);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getRankList(new TypedJsonString(result));
    }

    /**
     * Pages through guide articles filtered by the types string, which is sent as given.
     */
    public ArticlesResult getGuideList2(String types, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("types", types);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getGuideList(new TypedJsonString(result));
    }

    /**
     * Returns the guide articles for one package; no paging fields are sent, so the server decides
     * how many come back.
     */
    public ArticlesResult getApkGuideList2(String packageName) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("packageName", packageName);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getApkGuideList(new TypedJsonString(result));
    }

    /**
     * Pages through all gifts, twenty per page.
     */
    public GiftsResult getGiftList2(int pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getGiftList(new TypedJsonString(result));
    }

    /**
     * Pages through the gifts of one package, twenty per page.
     */
    public GiftsResult getApkGiftList2(String packageName, int pageNo) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("packageName", packageName);
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getApkGiftList(new TypedJsonString(result));
    }

    /**
     * Fetches a single gift by its numeric giftid.
     */
    public GiftResult getGiftDetail2(int giftid) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("giftid", giftid);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getGiftDetail(new TypedJsonString(result));
    }

    /**
     * Claims a gift for uname and also sends the device IP address reported by DeviceHelper. If
     * that lookup yields null, putOpt leaves the ip field out of the body.
     */
    public GiftClaimResult claimGift2(int giftid, String uname) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("giftid", giftid);
        object.putOpt("uname", uname);
        object.putOpt("ip", DeviceHelper.getIpAddress(context));
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().claimGift(new TypedJsonString(result));
    }

    /**
     * Pages through the user gift list, twenty per page, with no name or id field beyond the
     * device info.
     */
    public GiftsResult getUserGiftList2(int pageNo) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject object = buildDeviceInfo();
        object.putOpt("pageNo", pageNo);
        object.putOpt("pageSize", 20);
        String result = SecurityHelper.encrypt(object.toString(), "CHANGEME");
        return getService().getUserGiftList(new TypedJsonString(result));
    }

}
