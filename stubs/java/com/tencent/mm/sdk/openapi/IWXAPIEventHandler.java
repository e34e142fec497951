// Stand-in for com.tencent.mm.sdk.openapi.IWXAPIEventHandler (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Receiver of what WeChat sends back to the app. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
