/*
 * Sends an emotion collect request. collectEmotions builds a JSON body from
 * MarketUrls.buildUserJson plus RefIds and Action, encrypts it with SecurityHelper into
 * requestBody and sets requestUrl. fetchCollectData then posts that body through AQuery, decrypts
 * the reply and parses it into EmotionCollectData. Both request fields are instance state, so
 * execute(refresh) posts whatever the last preparation left there. Unlike DownLoadStatHttpHandler,
 * crypto and JSON exceptions propagate to the caller.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmotionCollectHttpHandler extends AQueryHttpHandler
{
    @Inject
    public AQuery aQuery;
    @Inject
    public Context context;
    @Inject
    DeviceHelper deviceHelper;
    public String requestBody;
    public String requestUrl;
    @Inject
    SecurityHelper securityHelper;
    @Inject
    UserStorage userStorage;
    @Inject
    public MarketUrls marketUrls;

    @Override
    public final Jsonable execute()
    {
        return null;
    }

    @Override
    public final Jsonable execute(boolean refresh)
        throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // requestUrl and requestBody are null until collectEmotions has run or they are assigned
        // directly.
        return fetchCollectData(refresh);
    }

    /**
     * Fills requestUrl and requestBody the same way collectEmotions does, but sends nothing.
     */
    private void prepareRequest(String refIds, int action)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        this.requestUrl = marketUrls.getEmotionUrl50();
        JSONObject params = marketUrls.buildUserJson(this.context,this.userStorage);
        // refIds is a ';'-separated list of ids
        String[] ids = refIds.split(";");
        JSONArray refIdArray = new JSONArray();
        int count = ids.length;

        if (count > 0)
        for (int j = 0; j < ids.length; j++)
        {
            refIdArray.put(ids[j]);
        }
        params.putOpt("RefIds", refIdArray);
        params.putOpt("Action", action);
        this.requestBody = SecurityHelper.encrypt(params.toString(), 1);
    }

    private EmotionCollectData fetchCollectData(boolean refresh)
             throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        logger.debug("HttpRequest EmotionCollectHttpHandler  mUrl:" + this.requestUrl);
        logger.debug("HttpRequest EmotionCollectHttpHandler  mJson:" + this.requestBody);
        // The last argument is -1 when refresh is true and 300000 when it is false.
        String encryptStr = super.postEntity(aQuery, requestUrl, requestBody, refresh ? -1L : 300000L);


        // Uses the same mode argument, 1, as the encryption of the request body.
        String decrypt_result = SecurityHelper.decrypt(encryptStr, 1);
        logger.debug("HttpRequest EmotionCollectHttpHandler decrypt_result:" + decrypt_result);
        return gson.fromJson(decrypt_result, EmotionCollectData.class);
    }

    public final EmotionCollectData collectEmotions(String refIds, int action)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        this.requestUrl = this.marketUrls.getEmotionUrl50();
        JSONObject params = this.marketUrls.buildUserJson(this.context, this.userStorage);
        // String.split drops trailing empty strings, so "3;8;" gives ["3","8"]. An empty refIds
        // gives a single empty id, and a null refIds throws NullPointerException.
        String[] ids = refIds.split(";");
        JSONArray refIdArray = new JSONArray();
        if (ids.length > 0)
            for (int i = 0; i < ids.length; i++)
            {
                refIdArray.put(ids[i]);
            }
        params.putOpt("RefIds", refIdArray);
        // org.json putOpt skips null values, but the boxed action is never null, so Action is
        // always present.
        params.putOpt("Action", Integer.valueOf(action));
        this.requestBody = SecurityHelper.encrypt(params.toString(), 1);
        // Always refreshes, so -1 rather than 300000 reaches postEntity.
        return fetchCollectData(true);
    }

    private static EmotionCollectData nullCollectData()
    {
        return null;
    }
}
