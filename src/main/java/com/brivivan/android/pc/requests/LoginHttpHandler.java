/*
 * Logs a user in. login stores an encrypted and signed credential payload in params, points url at
 * the login endpoint, and forces a POST. The reply is cut at ";;;", decrypted and mapped onto
 * TbUserInfo. params and url live on the instance, so execute(boolean) resends whatever login last
 * stored; before any login, params is empty and url is null.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.common.Jsonable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHttpHandler extends AQueryHttpHandler {

    @Inject
    public AQuery aQuery;

    @Inject
    public MarketUrls marketUrls;

    @Inject
    public Context context;

    public String url;

    @Inject TbSecurityHelper securityHelper;

    /**
     * Form fields for the POST. login overwrites both keys each time, so a reused handler carries
     * only the latest credentials.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();

    public LoginHttpHandler() {

    }

    @Override
    public Jsonable execute() {
        // Returns null without sending anything.
        return emptyResult();
    }

    @Override
    public Jsonable execute(boolean forceUpdate) throws Exception {
        return requestUserInfo(forceUpdate);

    }

    public final TbUserInfo login(Context context, String loginName, String password) throws Exception {
        // params must be filled before the request, because requestUserInfo only reads it.
        putSignedParams(loginName, password);

        url = marketUrls.getAdMode31Url(context);

        return requestUserInfo(true);
    }

    private void putSignedParams(String loginName, String password) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = new JSONObject();
        // putOpt skips null values, so a null login name leaves "p0" absent rather than storing
        // null.
        jsonObject.putOpt("p0", loginName);
        jsonObject.putOpt("p1", TbSecurityHelper.encodePassword(password));
        // Encryption and signature are both computed over the same JSON string, so the two fields
        // describe one payload.
        params.put("postkey", TbSecurityHelper.encrypt(jsonObject.toString()));
        params.put("posetsign", TbSecurityHelper.sign(jsonObject.toString()));
    }

    private static TbUserInfo emptyResult() {
        return null;
    }

    private TbUserInfo requestUserInfo(boolean forceUpdate) throws Exception {
        logger.debug("LoginHttpHandler " + " mUrl:" + url);

        // A forced call passes -1; otherwise a cached reply up to 5 × 60 × 1000 = 300000 ms old
        // may be returned.
        String result = postForm(aQuery, url, params, forceUpdate ? -1 : 5 * 60 * 1000);
        result = result.split(";;;")[0];
        logger.debug("LoginHttpHandler " + "result received");
        TbUserInfo tbUserInfo = gson.fromJson(TbSecurityHelper.decrypt(result), TbUserInfo.class);
        logger.debug("LoginHttpHandler " + "tbUserInfo:" + tbUserInfo.name);
        return tbUserInfo;
    }
}
