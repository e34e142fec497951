/*
 * Fetches a page of emoticon packs through an encrypted POST. fetchPage builds a JSON body from
 * the user data MarketUrls assembles, adds the anchor pack id and a page size of 10, encrypts it
 * into encryptedParams and stores the endpoint in url. requestEmotions then posts that body with
 * the inherited postEntity, decrypts the reply and parses it into EmotionListData. url and
 * encryptedParams carry state between these steps, and execute(isRefresh) reuses whatever an
 * earlier fetchPage left there.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.EmotionListData;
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

public class UserEmotionListHttpHandler extends AQueryHttpHandler {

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

    public String url;
    public String encryptedParams;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean isRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Nothing here builds url or encryptedParams, so both are null until fetchPage or
        // prepareRequest has run on this instance.
        return requestEmotions(isRefresh);
    }

    /**
     * 准备请求表情列表, 所需参数
     * 
     * @param AnchorPackId
     *            上次颜文字包包ID
     */
    private void prepareRequest(int AnchorPackId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        url = marketUrls.getEmotionUrl51();
        JSONObject params = marketUrls.buildUserJson(context, userStorage);
        // putOpt stores the int because the boxed value is never null; for example, AnchorPackId
        // 42 adds "AnchorPackId":42 next to "PageSize":10.
        params.putOpt("AnchorPackId", AnchorPackId);
        params.putOpt("PageSize", 10);
        encryptedParams = SecurityHelper.encrypt(params.toString(), 1);
    }

    private EmotionListData requestEmotions(boolean isRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        logger.debug("HttpRequest UserEmotionListHttpHandler  mUrl:" + url);
        // 5 * 60 * 1000 gives 300000, the expiry passed to postEntity when isRefresh is false; a
        // refresh passes -1 instead.
        long expire = 5 * 60 * 1000;
        if (isRefresh) {
            expire = -1;
        }
        // The reply is decrypted with the same second argument, 1, that encrypted the request,
        // before the JSON parser sees it.
        String result = SecurityHelper.decrypt(postEntity(aQuery, url, encryptedParams, expire), 1);
        logger.debug("HttpRequest UserEmotionListHttpHandler decrypt_result:" + result);
        EmotionListData emotionListData = JsonUtils.fromJson(result, EmotionListData.class);
        return emotionListData;
    }

    public final EmotionListData fetchPage(int AnchorPackId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        url = marketUrls.getEmotionUrl51();
        JSONObject params = marketUrls.buildUserJson(context, userStorage);
        params.putOpt("AnchorPackId", AnchorPackId);
        params.putOpt("PageSize", 10);
        encryptedParams = SecurityHelper.encrypt(params.toString(), 1);

        // Always passes true, so a fetchPage call uses the -1 expiry rather than 300000.
        EmotionListData emotionListData = requestEmotions(true);
        return emotionListData;
    }

    private static EmotionListData emptyEmotionList() {
        return null;
    }
}
