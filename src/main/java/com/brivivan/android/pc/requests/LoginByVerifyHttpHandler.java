/*
 * Logs a user in by posting encrypted credentials and decrypting the reply into a TbUserInfo.
 * login builds signed params from the username and password and sets url from MarketUrls.
 * fetchUserInfo then posts them, keeps the part of the reply before ";;;", and decrypts and parses
 * it. url and params live in fields, so execute(boolean) resends whatever the last login set up.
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

public class LoginByVerifyHttpHandler extends AQueryHttpHandler {


    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    TbSecurityHelper tbSecurityHelper;
    public String url;
    /**
     * Kept across calls. Each login overwrites the same two keys, so only the latest credentials
     * are sent.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();

    public LoginByVerifyHttpHandler() {
    }

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return fetchUserInfo(refresh);
    }

    /**
     * The context argument, not the injected field, is what gets passed to getAdMode32Url.
     */
    public final TbUserInfo login(Context context, String username, String psw) throws Exception {
        putSignedParams(username, psw);
        url = marketUrls.getAdMode32Url(context);
        return fetchUserInfo(true);
    }

    /**
     * Both values are computed over the same JSON text, so encrypt and sign see identical input.
     * putOpt leaves out a null username or password instead of adding the key.
     */
    private void putSignedParams(String username, String psw) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject plain = new JSONObject();
        plain.putOpt("p0", username);
        plain.putOpt("p1", psw);
        params.put("postkey", TbSecurityHelper.encrypt(plain.toString()));
        params.put("posetsign", TbSecurityHelper.sign(plain.toString()));
    }

    private TbUserInfo fetchUserInfo(boolean refresh) throws Exception {
        logger.debug("LoginByVerifyHttpHandler  mUrl:"+url);
        // A refresh passes -1, otherwise 300000 ms; login always passes true.
        String encryptedResult = postForm(aQuery, url, params, refresh ? -1L : 300000L);
        //sign split
        String encryptedResultOnly = encryptedResult.split(";;;")[0];
        TbUserInfo tbUserInfo = gson.fromJson(TbSecurityHelper.decrypt(encryptedResultOnly), TbUserInfo.class);
        logger.debug("LoginByVerifyHttpHandler tbUserInfo:"+tbUserInfo.name);
        return tbUserInfo;
    }

    private final static TbUserInfo emptyUserInfo() {
        return null;
    }

}
