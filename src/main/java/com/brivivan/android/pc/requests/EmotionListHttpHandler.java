/*
 * Requests one page of the emotion list and returns the decoded reply. loadPage writes the target
 * URL and an encrypted JSON body into requestUrl and encryptedRequest. executeRequest then posts
 * that body through postEntity, decrypts the reply and maps it onto EmotionListData with the
 * inherited gson. execute(boolean) only resends what those two fields already hold, so it needs a
 * prior loadPage call. The matching InjectAdapter supplies every dependency by field injection.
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

public class EmotionListHttpHandler extends AQueryHttpHandler {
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
     * This field and encryptedRequest carry the prepared request from loadPage into
     * executeRequest. Every loadPage call overwrites both before they are read.
     */
    public String requestUrl;
    public String encryptedRequest;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean forceRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Sends whatever requestUrl and encryptedRequest were left holding by the last loadPage,
        // and returns the EmotionListData typed as Jsonable.
        return executeRequest(forceRefresh);
    }

    private void buildPageRequest(int page,int sort) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        requestUrl = marketUrls.getEmotionUrl1();
        JSONObject json = marketUrls.buildUserJson(context, userStorage);
        json.putOpt("PageIndex", page);
        json.putOpt("PageSize", 30);
        json.putOpt("Sort", sort);

        encryptedRequest = SecurityHelper.encrypt(json.toString(), 1);
    }

    private EmotionListData executeRequest(boolean forceRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        logger.debug("HttpRequest EmotionListHttpHandler  mUrl:" + requestUrl);
        logger.debug("HttpRequest EmotionListHttpHandler  mJson:" + encryptedRequest);

        // forceRefresh chooses the last argument to postEntity: -1L when true and 300000L when
        // false.
        String result = postEntity(aQuery, requestUrl, encryptedRequest, forceRefresh ? -1L : 300000L);

        // The reply is decrypted with the same second argument, 1, that was used to encrypt the
        // request, and only then parsed as JSON.
        String decrypt_result = SecurityHelper.decrypt(result, 1);
        logger.debug("HttpRequest EmotionListHttpHandler decrypt_result:" + decrypt_result);
        EmotionListData emotionListData = gson.fromJson(decrypt_result, EmotionListData.class);
        // This log line reads Data.Items, so the decoded reply must contain Data and Items;
        // otherwise the method throws here before returning.
        logger.debug("HttpRequest EmotionListHttpHandler emotionListData:" + emotionListData.Code
											+" | "+emotionListData.Data.Items.size()
											+" | "+emotionListData.Data.MaxSharingLockBatch
											+" | "+emotionListData.Data.Total);
        return emotionListData;
    }

    /**
     * Starts from the user JSON that MarketUrls builds and adds PageIndex, a fixed PageSize of 30,
     * and Sort. It then encrypts the body and sends it. For example, loadPage(2, 1, false) sends
     * PageIndex 2, PageSize 30 and Sort 1, and passes 300000L to postEntity.
     */
    public final EmotionListData loadPage(int page,int sort, boolean forceRefresh) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        requestUrl = marketUrls.getEmotionUrl1();
        JSONObject json = marketUrls.buildUserJson(context, userStorage);
        json.putOpt("PageIndex", page);
        json.putOpt("PageSize", 30);
        json.putOpt("Sort", sort);
        encryptedRequest = SecurityHelper.encrypt(json.toString(), 1);
        return executeRequest(forceRefresh);
    }

    private static EmotionListData createEmptyData() {
        return null;
    }
}
