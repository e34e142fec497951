// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (WeChat open SDK), which no registry serves.
// Only the members that the project calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** The app's link to WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands a request to WeChat; false when it did not go. */
    boolean sendReq(BaseReq req);

    /** Passes what WeChat sent in the intent to the handler; false when it holds nothing. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
