/*
 * Singleton client for the emotion and wallpaper endpoints. Every request method starts from
 * buildDeviceInfo, adds its own fields, and encrypts the JSON text with SecurityHelper.encrypt
 * using one shared key string. It wraps the result in a TypedJsonString and posts it through one
 * cached EmotionService. That service is built on the first request using the inherited httpClient
 * and the injected marketConvert as its converter, so injection must be finished before any
 * request method is called. Encryption and JSON exceptions are not caught here; they pass straight
 * to the caller.
 */
package com.brivivan.android.pc.api.emotion;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.api.TypedJsonString;
import com.brivivan.android.pc.api.market.MarketConvert;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.storage.beans.BaseNullData;
import com.brivivan.android.pc.storage.beans.EmotionCollectData;
import com.brivivan.android.pc.storage.beans.EmotionDetailData;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.storage.beans.PictureListData;
import com.brivivan.android.pc.storage.beans.WallPaperListData;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter.Builder;
import retrofit.client.OkClient;

@Singleton
public class EmotionApi extends BaseApi {
    /**
     * doModifyEmotions sends its action argument unchanged as the Action field; these are the two
     * codes defined for it here.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DELETE = 2;
    // The *_URL constants name the original hosts and are kept as a record only; every endpoint
    // comes from the backend setting (BackendSettings), which runs and tests point at 127.0.0.1.
    public static final String ENDPOINT_URL = "http://web.api.example/androidemotion";
    public static final String TEST_ENDPOINT_URL = "http://192.168.40.141:15007/androidemotion";
    /**
     * Set by the injection adapter; it becomes the Retrofit converter, so a null here at the first
     * request leaves the service unable to decode responses.
     */
    @Inject
    MarketConvert marketConvert;
    /**
     * Null until the first request; after that every call reuses this instance.
     */
    private EmotionService emotionService;

    /**
     * Read only while the service is being built, so a backend setting that changes later does not
     * affect a service that already exists.
     */
    private static String getEndpoint() {
        return com.brivivan.android.pc.configs.BackendSettings.url("/androidemotion");
    }

    // Lazily creates the Retrofit service on first use.
    private EmotionService buildEncryptedBody() {
        // The check is not synchronized, so concurrent first calls can each build a service;
        // whichever assignment lands last is kept.
        if (emotionService == null) {
            // Responses are decoded by marketConvert into each EmotionService method's declared
            // return type.
            emotionService = new Builder().setEndpoint(getEndpoint()).setClient(new OkClient(this.httpClient)).setConverter(this.marketConvert).build().create(EmotionService.class);
        }
        return emotionService;
    }

    /**
     * The page size is fixed at 30. For example, pageIndex 2 and sort 1 add PageIndex 2, PageSize
     * 30 and Sort 1 to the device fields before encryption.
     */
    public EmotionListData doLoadEmotionList(int pageIndex, int sort) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("PageIndex", pageIndex);
        json.putOpt("PageSize", 30);
        json.putOpt("Sort", sort);
        // The encrypted text, not the plain JSON, is the request body; every method below follows
        // the same steps.
        return buildEncryptedBody().getEmotionList(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    /**
     * A larger fixed page of 100 pictures within the pack given by packId.
     */
    private PictureListData doLoadPictureList(int pageIndex, int packId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("PageIndex", pageIndex);
        json.putOpt("PageSize", 100);
        json.putOpt("PackId", packId);
        return buildEncryptedBody().getPictureList(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    private EmotionDetailData doLoadEmotionDetail(int packId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("PackId", packId);
        return buildEncryptedBody().getEmotionDetail(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    /**
     * Pages by anchor pack id instead of page index, 20 items at a time.
     */
    private EmotionListData doLoadUserEmotionList(int anchorPackId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("AnchorPackId", anchorPackId);
        json.putOpt("PageSize", 20);
        return buildEncryptedBody().getUserEmotionList(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    private EmotionCollectData doModifyEmotions(String refIds, int action) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        // refIds is split on semicolons, and a null refIds throws here. For example, "12;34;"
        // becomes ["12","34"] because String.split drops trailing empty strings. A lone ";" gives
        // an empty array, while "" gives [""] and so sends one empty id.
        String[] refArr = refIds.split(";");
        JSONArray refIdArr = new JSONArray();
        if (refArr.length > 0) {
            for (int i = 0; i < refArr.length; i++) {
                // Ids are added as JSON strings, not numbers, exactly as they appear between the
                // separators.
                refIdArr.put(refArr[i]);
            }
        }
        json.putOpt("RefIds", refIdArr);
        json.putOpt("Action", action);
        return buildEncryptedBody().delOrAddEmotion(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    /**
     * The reply is returned as raw text, so the converter must be able to produce a String.
     */
    private String doSendEmotionStat(int emotionId, int source, int pageIndex) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("EmotionId", emotionId);
        json.putOpt("Source", source);
        json.putOpt("PageIndex", pageIndex);
        return buildEncryptedBody().sendStat(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    private String doSendShareStat(int lastSharingBatch) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("LastSharingBatch", lastSharingBatch);
        return buildEncryptedBody().shareStat(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    /**
     * Besides the paging fields (20 per page), it always asks for a 1024 by 1024 image size.
     */
    public WallPaperListData doLoadWallPaperList(int pageIndex, int sort) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("PageIndex", pageIndex);
        json.putOpt("PageSize", 20);
        json.putOpt("Sort", sort);
        json.putOpt("Width", 1024);
        json.putOpt("Height", 1024);
        return buildEncryptedBody().getWallPaperList(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }

    public BaseNullData doSendWallPaperStat(int paperId, int source, int index) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject json = buildDeviceInfo();
        json.putOpt("PaperId", paperId);
        json.putOpt("Source", source);
        json.putOpt("Index", index);
        // Logs the plain request JSON at debug level before it is encrypted.
        this.logger.debug("wallPaperStat" + json.toString());
        return buildEncryptedBody().wallPaperStat(new TypedJsonString(SecurityHelper.encrypt(json.toString(), "CHANGEME")));
    }
}
