/*
 * Posts the caller's last sharing batch number to the server and returns the decoded reply as
 * EmotionCollectData. shareStat stores the getEmotionUrl52 address and an encrypted body in
 * requestUrl and encryptedRequest. executeRequest then posts them, decrypts the reply and parses
 * it with gson. execute(boolean) resends whatever those fields hold, so it must follow a shareStat
 * call.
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

public class EmotionShareStatHttpHandler extends AQueryHttpHandler {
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
     * Carries the prepared request from shareStat into executeRequest; each shareStat call
     * overwrites this field and encryptedRequest.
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

    private void buildShareStatRequest(int sharingBatch) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        requestUrl = marketUrls.getEmotionUrl52();
        JSONObject json = marketUrls.buildUserJson(context, userStorage);
        json.putOpt("LastSharingBatch", sharingBatch);
        logger.debug("HttpRequest EmotionSendStatHttpHandler  mJson:" + json.toString());
        encryptedRequest = SecurityHelper.encrypt(json.toString(), 1);
    }

    private EmotionCollectData executeRequest(boolean forceRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        logger.debug("HttpRequest EmotionShareStatHttpHandler  mUrl:" + requestUrl);

        // A true forceRefresh passes -1L to postEntity and false passes 300000L. shareStat always
        // passes true, so only execute(false) produces 300000L.
        String result = postEntity(aQuery, requestUrl, encryptedRequest, forceRefresh ? -1L : 300000L);

        String decrypt_result = SecurityHelper.decrypt(result, 1);
        logger.debug("HttpRequest EmotionShareStatHttpHandler decrypt_result:" + decrypt_result);
        // The reply is parsed into the same EmotionCollectData type that the send-stat handler
        // uses, and it is returned without being inspected.
        EmotionCollectData emotionShareStatData = gson.fromJson(decrypt_result, EmotionCollectData.class);

        return emotionShareStatData;
    }

    /**
     * Adds sharingBatch as LastSharingBatch to the user JSON, encrypts the result and sends it
     * with forceRefresh set to true. For example, shareStat(12) posts LastSharingBatch 12 and
     * passes -1L to postEntity.
     */
    public final EmotionCollectData shareStat(int sharingBatch) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        requestUrl = marketUrls.getEmotionUrl52();
        JSONObject json = marketUrls.buildUserJson(context, userStorage);
        json.putOpt("LastSharingBatch", sharingBatch);
        logger.debug("HttpRequest EmotionSendStatHttpHandler  mJson:" + json.toString());
        encryptedRequest = SecurityHelper.encrypt(json.toString(), 1);
        return executeRequest(true);
    }

    private static EmotionCollectData createEmptyStat() {
        return null;
    }
}
