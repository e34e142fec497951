// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat open SDK), which no registry
// serves. Only the members that the project calls. It plays WeChat's side as far as the device
// shows it: WeChat counts as installed only when the package com.tencent.mm is installed; a
// request goes out only then, and is kept as sent. WeChat answers by starting the app's handler
// activity with the extras below; handleIntent passes on only an answer to a request that was
// really sent through here (and only once), so no share or sign-in is reported that nobody made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/** Makes the app's IWXAPI. */
public final class WXAPIFactory {
    /** WeChat's package name. */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** Extras of WeChat's answer: its kind (1 sign-in, 2 share), result code, transaction. */
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    public static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    public static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";

    /** Requests handed to WeChat and not answered yet, oldest first. */
    private static final List<BaseReq> SENT = new ArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    /** The requests that went to WeChat and wait for its answer (a copy), oldest first. */
    public static List<BaseReq> sentRequests() {
        synchronized (SENT) {
            return new ArrayList<BaseReq>(SENT);
        }
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The SDK's registerApp registers the app id with WeChat. This stub ignores the
                // app id, the id given here and checkSignature, and only reports whether WeChat is
                // installed.
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // The SDK starts WeChat with the request. This stub starts nothing and only
                // records the request, so the answer must come as an intent that carries the
                // extras above.
                if (req == null || !isWXAppInstalled()) {
                    return false;
                }
                synchronized (SENT) {
                    SENT.add(req);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // The SDK also passes requests coming from WeChat to handler.onReq. This stub
                // never calls onReq, and it drops any intent that does not answer a recorded
                // request.
                if (intent == null || handler == null || !intent.hasExtra(EXTRA_COMMAND_TYPE)) {
                    return false;
                }
                int type = intent.getIntExtra(EXTRA_COMMAND_TYPE, 0);
                String transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                BaseReq answered = null;
                synchronized (SENT) {
                    for (BaseReq req : SENT) {
                        boolean sameKind = type == 1 ? req instanceof SendAuth.Req : req instanceof SendMessageToWX.Req;
                        if (sameKind && transaction != null && transaction.equals(req.transaction)) {
                            answered = req;
                            break;
                        }
                    }
                    if (answered == null) {
                        return false;
                    }
                    SENT.remove(answered);
                }
                BaseResp resp;
                if (type == 1) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                    resp = auth;
                } else {
                    resp = new SendMessageToWX.Resp();
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                resp.transaction = transaction;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
