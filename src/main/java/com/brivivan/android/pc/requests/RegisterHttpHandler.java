/*
 * Registers a user account. register packs the user name, encoded password, nick, name and
 * identity into a JSON object. It stores that object's encrypted form and its signature in params,
 * picks the URL from MarketUrls and posts the form. The reply is cut at the first ";;;", decrypted
 * with TbSecurityHelper and parsed into TbUserInfo. params and url are instance state shared by
 * register and fetchUserInfo, so execute(boolean) posts whatever the last register call left
 * there.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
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

public class RegisterHttpHandler extends AQueryHttpHandler
{

    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    TbSecurityHelper securityHelper;
    /**
     * Created once in the constructor and reused. Each register call overwrites the same two keys,
     * so values from an earlier call do not survive a later one.
     */
    HashMap<String, Object> params;
    public String url;

    public RegisterHttpHandler()
    {
        params = new HashMap<>();
    }

    private TbUserInfo fetchUserInfo(boolean isFromCache)
        throws Exception
    {
        logger.debug((new StringBuilder("RegisterHttpHandler  mUrl:")).append(url).toString());
        // 0x493e0 is 300000, used as the expire argument unless a cached read passes -1.
        long cha = 0x493e0;
        if (isFromCache)
        {
            cha = -1;
        }
        String tbInfo = postForm(aQuery, url, params, cha);
        // Keeps only the text before the first ";;;". A reply with no separator is kept whole,
        // since split then returns the full string.
        tbInfo = tbInfo.split(";;;")[0];
        // Decryption runs twice: once for this log line and again for parsing on the next line.
        logger.debug((new StringBuilder("RegisterHttpHandler result:")).append(TbSecurityHelper.decrypt(tbInfo)).toString());
        TbUserInfo tbUserInfo = gson.fromJson(TbSecurityHelper.decrypt(tbInfo), TbUserInfo.class);
        logger.debug((new StringBuilder("RegisterHttpHandler tbUserInfo:")).append(tbUserInfo.name).toString());
        return tbUserInfo;
    }

    private void fillParams(TbRegisterInfo tbRegisterInfo)
        throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        JSONObject p = new JSONObject();
        p.putOpt("p0", tbRegisterInfo.getUserName());
        p.putOpt("p1", TbSecurityHelper.encodePassword(tbRegisterInfo.getPassWord()));
        p.putOpt("p2", tbRegisterInfo.getNick());
        p.putOpt("p3", tbRegisterInfo.getName());
        p.putOpt("p4", tbRegisterInfo.getIdentity());
        params.put("postkey", TbSecurityHelper.encrypt(p.toString()));
        params.put("posetsign", TbSecurityHelper.sign(p.toString()));
    }

    @Override
    public final Jsonable execute()
    {
        return emptyUserInfo();
    }

    @Override
    public final Jsonable execute(boolean isFromCache)
        throws Exception
    {
        return fetchUserInfo(isFromCache);
    }

    public final TbUserInfo register(Context context, TbRegisterInfo tbRegisterInfo)
        throws Exception
    {
        JSONObject p = new JSONObject();
        // putOpt skips null values, so a missing field is left out of the JSON instead of being
        // written as null.
        p.putOpt("p0", tbRegisterInfo.getUserName());
        p.putOpt("p1", TbSecurityHelper.encodePassword(tbRegisterInfo.getPassWord()));
        p.putOpt("p2", tbRegisterInfo.getNick());
        p.putOpt("p3", tbRegisterInfo.getName());
        p.putOpt("p4", tbRegisterInfo.getIdentity());
        // The encrypted payload and the signature are both computed from the same serialized JSON
        // string, so any change to the fields put above changes both.
        params.put("postkey", TbSecurityHelper.encrypt(p.toString()));
        params.put("posetsign", TbSecurityHelper.sign(p.toString()));
        // The URL is built from the context passed in, not from the injected context field.
        url = marketUrls.getAdMode21Url(context);
        // Passes true, so the post uses -1 as the expire argument.
        return fetchUserInfo(true);
    }

    private static TbUserInfo emptyUserInfo()
    {
        return null;
    }
}
