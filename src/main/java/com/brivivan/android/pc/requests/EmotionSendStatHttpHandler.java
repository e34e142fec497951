/*
 * Posts an emotion id, a source value and a page index to the server, and returns the decoded
 * reply as EmotionCollectData. sendStat writes the getEmotionUrl3 address and an encrypted JSON
 * body into requestUrl and encryptedRequest. executeRequest then posts them, decrypts the answer
 * and parses it with the inherited gson. execute(boolean) sends only what those fields last held,
 * so it depends on an earlier sendStat call.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.EmotionCollectData;
import com.brivivan.common.Jsonable;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionSendStatHttpHandler extends AQueryHttpHandler {
    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    SecurityHelper securityHelper;
    @Inject
    UserStorage userStorage;

    /**
     * Holds the prepared target URL and encrypted body between sendStat and executeRequest;
     * sendStat rewrites both on each call.
     */
    public String requestUrl;
    public String encryptedRequest;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean forceRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return executeRequest(forceRefresh);
    }

    private void buildSendStatRequest(int type,int ownerSn,int page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        requestUrl = marketUrls.getEmotionUrl3();
        JSONObject json = marketUrls.buildUserJson(context, userStorage);
        json.putOpt("EmotionId", type);
        json.putOpt("Source", ownerSn);
        json.putOpt("PageIndex", page);
        logger.debug("HttpRequest EmotionSendStatHttpHandler  mJson:" + json.toString());
        encryptedRequest = SecurityHelper.encrypt(json.toString(), 1);
    }

    private EmotionCollectData executeRequest(boolean forceRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        logger.debug("HttpRequest EmotionSendStatHttpHandler  mUrl:" + requestUrl);

        // sendStat always arrives here with true, which passes -1L to postEntity. A false value
        // arrives only through execute(false) and passes 300000L.
        String result = postEntity(aQuery, requestUrl, encryptedRequest, forceRefresh ? -1L : 300000L);

        String decrypt_result = SecurityHelper.decrypt(result, 1);
        logger.debug("HttpRequest EmotionSendStatHttpHandler decrypt_result:" + decrypt_result);
        // No field of the parsed reply is read here, so whatever gson returns goes straight to the
        // caller; for an empty decrypted string gson returns null.
        EmotionCollectData emotionSendStatData = gson.fromJson(decrypt_result, EmotionCollectData.class);

        return emotionSendStatData;
    }

    /**
     * Adds type as EmotionId, ownerSn as Source and page as PageIndex to the user JSON, logs the
     * plain body, encrypts it, and sends with forceRefresh set to true. For example, sendStat(7,
     * 3, 1) posts EmotionId 7, Source 3 and PageIndex 1, and passes -1L to postEntity.
     */
    public final EmotionCollectData sendStat(int type,int ownerSn,int page) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        requestUrl = marketUrls.getEmotionUrl3();
        JSONObject json = marketUrls.buildUserJson(context, userStorage);
        json.putOpt("EmotionId", type);
        json.putOpt("Source", ownerSn);
        json.putOpt("PageIndex", page);
        // The body is logged before encryption, so debug output shows the unencrypted request
        // fields.
        logger.debug("HttpRequest EmotionSendStatHttpHandler  mJson:" + json.toString());
        encryptedRequest = SecurityHelper.encrypt(json.toString(), 1);
        return executeRequest(true);
    }

    private static EmotionCollectData createEmptyStat() {
        return null;
    }
}
