/*
 * Loads the details of one emotion pack. loadDetail builds the user JSON from
 * MarketUrls.buildUserJson, adds PackId, encrypts it with SecurityHelper into requestBody and sets
 * requestUrl. fetchDetailData then posts that body through AQuery, decrypts the reply and parses
 * it with gson into EmotionDetailData. The two request fields stay on the instance, so
 * execute(refresh) resends the last prepared request. Crypto and JSON exceptions propagate to the
 * caller.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.EmotionDetailData;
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

public class EmotionDetailHttpHandler extends AQueryHttpHandler
{
    @Inject
    public AQuery aQuery;
    @Inject
    public Context context;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    public String requestBody;
    public String requestUrl;
    @Inject
    SecurityHelper securityHelper;
    @Inject
    UserStorage userStorage;

    @Override
    public final Jsonable execute()
    {
        return null;
    }

    @Override
    public final Jsonable execute(boolean refresh)
        throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Sends whatever requestUrl and requestBody hold now; both are null until loadDetail has
        // run or they are assigned directly.
        return fetchDetailData(refresh);
    }

    /**
     * Same preparation as loadDetail, without sending the request.
     */
    private void prepareRequest(int packId)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        this.requestUrl = this.marketUrls.getEmotionUrl4();
        JSONObject params = this.marketUrls.buildUserJson(this.context, this.userStorage);
        // For example, packId 7 adds "PackId": 7 next to the fields returned by buildUserJson.
        params.putOpt("PackId", Integer.valueOf(packId));
        this.requestBody = SecurityHelper.encrypt(params.toString(), 1);
    }

    private EmotionDetailData fetchDetailData(boolean refresh)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        logger.debug("HttpRequest EmotionDetailHttpHandler  mUrl:" + this.requestUrl);
        logger.debug("HttpRequest EmotionDetailHttpHandler  mJson:" + this.requestBody);
        // The last argument is -1 when refresh is true and 300000 when it is false.
        String encryptStr = super.postEntity(aQuery, requestUrl, requestBody, refresh ? -1L : 300000L);
        // Decrypts with the same mode argument, 1, that encrypted the body, and logs the plain
        // text before parsing.
        String decrypt_result = SecurityHelper.decrypt(encryptStr, 1);
        logger.debug("HttpRequest EmotionDetailHttpHandler decrypt_result:" + decrypt_result);
        return gson.fromJson(decrypt_result, EmotionDetailData.class);
    }

    public final EmotionDetailData loadDetail(int packId, boolean refresh)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        this.requestUrl = this.marketUrls.getEmotionUrl4();
        JSONObject params = this.marketUrls.buildUserJson(this.context, this.userStorage);
        params.putOpt("PackId", Integer.valueOf(packId));
        this.requestBody = SecurityHelper.encrypt(params.toString(), 1);
        // Passes the caller's refresh flag through, unlike
        // EmotionCollectHttpHandler.collectEmotions, which always refreshes.
        return fetchDetailData(refresh);
    }

    private static EmotionDetailData nullDetailData()
    {
        return null;
    }
}
