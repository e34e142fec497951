/*
 * Requests one page of pictures from a pack. fetchPage builds a JSON object from the user data
 * MarketUrls supplies, adds page index, page size and pack id, encrypts it into requestBody and
 * sets url. requestPictureList then posts that body, decrypts the reply and maps it with gson onto
 * PictureListData. url and requestBody are instance state, so execute(boolean) resends the last
 * prepared request; before any fetchPage call both are null.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.PictureListData;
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

public class PictureListHttpHandler extends AQueryHttpHandler {

    @Inject public Context context;
    @Inject public AQuery aQuery;
    @Inject public MarketUrls marketUrls;
    @Inject DeviceHelper deviceHelper;
    @Inject SecurityHelper securityHelper;
    @Inject UserStorage userStorage;

    public String url;
    /**
     * Encrypted form of the last JSON payload, sent as the raw POST entity.
     */
    public String requestBody;

    public PictureListHttpHandler() {

    }

    @Override
    public Jsonable execute() {
        // Returns null without sending anything.
        return emptyResult();
    }

    @Override
    public Jsonable execute(boolean forceUpdate) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return requestPictureList(forceUpdate);
    }

    /**
     * Prepares url and requestBody the same way fetchPage does but sends nothing;
     * requestPictureList must follow for a request to go out.
     */
    private void buildRequest(int pageIndex, int packId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        url = marketUrls.getEmotionUrl2();
        JSONObject jsonObject = marketUrls.buildUserJson(context, userStorage);
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 100);
        jsonObject.putOpt("PackId", packId);
        requestBody = SecurityHelper.encrypt(jsonObject.toString(), 1);
    }

    private static PictureListData emptyResult() {
        return null;
    }

    private PictureListData requestPictureList(boolean forceUpdate) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        logger.debug("HttpRequest PictureListHttpHandler " + " mUrl:" + url);
        logger.debug("HttpRequest PictureListHttpHandler " + " mJson:" + requestBody);
        // A forced call passes -1; otherwise a cached reply up to 5 × 60 × 1000 = 300000 ms old
        // may be returned.
        String result = postEntity(aQuery, url, requestBody, forceUpdate ? -1 : 5 * 60 * 1000);
        // Uses the same mode argument, 1, that fetchPage uses when it encrypts the request.
        String decrypt_result = SecurityHelper.decrypt(result, 1);
        logger.debug("HttpRequest PictureListHttpHandler " + "decrypt_result:" + decrypt_result);
        // This first parse exists only for the log line below, which logs null if the body decodes
        // to null.
        PictureListData emotionListData = gson.fromJson(decrypt_result, PictureListData.class);
        logger.debug("HttpRequest PictureListHttpHandler " + "emotionListData:" + (emotionListData == null ? null : emotionListData.Code));

        // Parsed again from the same decrypted text, so the caller gets a separate object from the
        // one that was logged.
        return gson.fromJson(decrypt_result, PictureListData.class);
    }

    /**
     * Example: fetchPage(2, 7) adds PageIndex 2, PageSize 100 and PackId 7 to the user fields,
     * then forces a fresh POST that bypasses the cache.
     */
    public final PictureListData fetchPage(int page, int packId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        url = marketUrls.getEmotionUrl2();
        JSONObject jsonObject = marketUrls.buildUserJson(context, userStorage);
        // 页码、类型
        jsonObject.putOpt("PageIndex", page);
        // Page size is fixed at 100 items per request; callers cannot change it.
        jsonObject.putOpt("PageSize", 100);
        jsonObject.putOpt("PackId", packId);
        requestBody = SecurityHelper.encrypt(jsonObject.toString(), 1);

        return requestPictureList(true);
    }
}
