package com.garlator.sharelogin.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.login.GetUserListener;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat login: asks WeChat for a grant, and hands WeChat's answer (through
 * WeChatHandlerActivity) to the listener of the latest login.
 */
public class WeChatLoginManager {
    /** Static because WeChat answers through another activity; a newer login replaces it. */
    private static GetUserListener listener;
    private IWXAPI api;

    public WeChatLoginManager(Context context) {
        String appId = ShareBlock.getInstance().getWechatAppId();
        if (!TextUtils.isEmpty(appId)) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }
    }

    /** Asks WeChat for a grant; without WeChat (or an app id) the listener hears a failure. */
    public final void login(GetUserListener userListener) {
        if (api == null || !api.isWXAppInstalled()) {
            if (userListener != null) {
                userListener.onFail("WeChat is not installed");
            }
            return;
        }
        listener = userListener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sharelogin";
        api.sendReq(req);
    }

    /**
     * WeChat's answer to a login. A grant alone carries no profile: reading the user from WeChat's
     * servers is not part of this build, so a grant is reported as a failure too.
     */
    public static void handleLoginResult(SendAuth.Resp resp) {
        if (listener == null) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                listener.onCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                listener.onFail("用户拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_OK:
                listener.onFail("no user profile for grant " + resp.code);
                break;
            default:
                listener.onFail("未知错误");
                break;
        }
        listener = null;
    }
}
